// Stand-in for the Bukkit API: the enabled plug-ins, their listeners and their commands.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	record Handler(JavaPlugin plugin, Listener listener, Method method, EventPriority priority) {
	}

	final List<JavaPlugin> plugins = new ArrayList<>();
	final List<Handler> handlers = new ArrayList<>();
	final Map<String, PluginCommand> commands = new HashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are scanned here. Bukkit also registers the listener class's own
		// non-public @EventHandler methods.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null) {
				handlers.add(new Handler(plugin, listener, method, annotation.priority()));
			}
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	public void callEvent(Object event) {
		for (Handler handler : List.copyOf(handlers)) {
			if (handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					System.err.println("Could not pass " + event.getClass().getSimpleName() + " to "
							+ handler.plugin().getDescription().getName() + ":");
					e.getCause().printStackTrace();
				}
			}
		}
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public List<JavaPlugin> getPlugins() {
		return List.copyOf(plugins);
	}
}
