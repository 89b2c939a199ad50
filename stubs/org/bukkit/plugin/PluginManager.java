/* Stand-in for the CraftBukkit 1.6.4 server (stubs/, not part of the plug-in jar): registers listeners and calls their
 * handlers, by priority, lowest first. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<Object[]>(); // listener, method

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) handlers.add(new Object[] { listener, m });
		Collections.sort(handlers, new Comparator<Object[]>() {
			public int compare(Object[] a, Object[] b) {
				return ((Method) a[1]).getAnnotation(EventHandler.class).priority().compareTo(((Method) b[1]).getAnnotation(EventHandler.class).priority());
			}
		});
	}

	/** Calls each handler of the event's type; one that throws is printed and the rest still run. */
	public void callEvent(Event event) {
		for (Object[] h : handlers) {
			Method m = (Method) h[1];
			if (!m.getParameterTypes()[0].isInstance(event)) continue;
			try {
				m.invoke(h[0], event);
			} catch (InvocationTargetException e) {
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}
}
