// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {

	Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	private Object get(String path) {
		Object node = values;
		for (String key : path.split("\\.")) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		return node;
	}

	public boolean getBoolean(String path) {
		// Values given to addDefault are never read here, unlike Bukkit's getters; save copies
		// them in only when copyDefaults is set.
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public boolean isSet(String path) {
		return get(path) != null;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	public void save(File file) throws IOException {
		if (options.copyDefaults) defaults.forEach(values::putIfAbsent);
		file.getAbsoluteFile().getParentFile().mkdirs();
		String header = options.header == null ? "" : options.header.replaceAll("(?m)^", "# ") + "\n";
		Files.write(file.toPath(), (header + new Yaml().dump(values)).getBytes(StandardCharsets.UTF_8));
	}
}
