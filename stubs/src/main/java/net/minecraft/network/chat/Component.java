// Stand-in for Minecraft's chat Component: translatable text from the lang files on the classpath.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.*;
import java.util.Map;

public class Component {
	private final String text;

	private Component(String text) { this.text = text; }
	public String getString() { return text; }

	/** translatable */
	public static Component m_237115_(String key) {
		// Reads only en_us lang files, unlike Minecraft, which uses the selected language.
		for (String namespace : key.split("\\.")) {
			try (InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
				Map<?, ?> lang = in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in), Map.class);
				if (lang.containsKey(key)) return new Component((String) lang.get(key));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return new Component(key);
	}
}
