// Stand-in for Forge's InputEvent.
package net.minecraftforge.client.event;

public class InputEvent extends net.minecraftforge.eventbus.api.Event {
	public static class MouseButton extends InputEvent {
		private final int button, action;

		MouseButton(int button, int action) { this.button = button; this.action = action; }

		public int getButton() { return button; }
		public int getAction() { return action; }

		public static class Pre extends MouseButton {
			/**
			 * Carries no modifier bits, unlike Forge's event, which also takes the held modifier
			 * keys.
			 */
			public Pre(int button, int action) { super(button, action); }
		}
	}
}
