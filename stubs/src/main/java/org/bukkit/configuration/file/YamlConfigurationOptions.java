// Bukkit API stand-in.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

	boolean copyDefaults;
	String header;

	public YamlConfigurationOptions copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public YamlConfigurationOptions header(String header) {
		this.header = header;
		return this;
	}
}
