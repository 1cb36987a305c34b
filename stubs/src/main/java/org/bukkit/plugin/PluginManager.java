// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

	public final List<JavaPlugin> enabled = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		// The plugin argument is ignored, unlike Bukkit, which ties each listener to its plugin.
		listeners.add(listener);
	}

	/**
	 * An exception from a handler propagates here, wrapped by reflection; Bukkit logs handler
	 * errors and carries on.
	 */
	public void callEvent(Event event) throws ReflectiveOperationException {
		for (EventPriority priority : EventPriority.values()) {
			for (Listener listener : listeners) {
				for (Method method : listener.getClass().getMethods()) {
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if (handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
				}
			}
		}
	}

	public Plugin loadPlugin(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		return (Plugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
	}

	public void enablePlugin(Plugin plugin) {
		enabled.add((JavaPlugin) plugin);
		((JavaPlugin) plugin).onEnable();
	}
}
