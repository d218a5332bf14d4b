// Stand-in for Forge's event bus: hands each posted event to the listeners of its type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

public class IEventBus {
	private final List<Consumer<Event>> listeners = new ArrayList<>();

	/** Events of other types than the listener takes fail its cast, and pass it by. */
	public <T extends Event> void addListener(Consumer<T> listener) {
		listeners.add(event -> {
			try {
				((Consumer<Event>) listener).accept(event);
			} catch (ClassCastException e) {
				if (!e.getStackTrace()[0].getClassName().equals(IEventBus.class.getName())) throw e;
			}
		});
	}

	public void register(Class<?> type) {
		for (Method method : type.getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(event -> {
				if (method.getParameterTypes()[0].isInstance(event)) try {
					method.invoke(null, event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e.getCause());
				}
			});
		}
	}

	public boolean post(Event event) {
		listeners.forEach(listener -> listener.accept(event));
		return event.isCanceled();
	}
}
