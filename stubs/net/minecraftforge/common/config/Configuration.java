// Stand-in for the host (Forge for Minecraft 1.7.10), not the real Forge. The file is plain text: each entry
// is a line "category.name=value" under its comment line; a missing entry is added with its default.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Files do not carry over to or from Forge, whose format groups entries in braced category blocks
 * and puts a type letter before each name.
 */
public class Configuration {
	private final File file;
	private final Map<String, String> values = new LinkedHashMap<String, String>();
	private final Map<String, String> comments = new LinkedHashMap<String, String>();
	private boolean changed = false;

	public Configuration(File file) {
		this.file = file;
		try {
			if (file.exists()) {
				for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
					int eq = line.indexOf('=');
					if (!line.trim().startsWith("#") && eq > 0) {
						values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
					}
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("cannot read " + file, e);
		}
	}

	private String get(String name, String category, String defaultValue, String comment) {
		String key = category + "." + name;
		comments.put(key, comment);
		if (!values.containsKey(key)) {
			values.put(key, defaultValue);
			changed = true;
		}
		return values.get(key);
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		int value;
		try {
			value = Integer.parseInt(get(name, category, Integer.toString(defaultValue), comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]"));
		} catch (NumberFormatException e) {
			value = defaultValue;
		}
		return Math.max(minValue, Math.min(maxValue, value));
	}

	public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
		float value;
		try {
			value = Float.parseFloat(get(name, category, Float.toString(defaultValue), comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]"));
		} catch (NumberFormatException e) {
			value = defaultValue;
		}
		return Math.max(minValue, Math.min(maxValue, value));
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
		// Any text other than true or false, in any letter case, reads as false here, where Forge
		// gives the default instead.
		return Boolean.parseBoolean(get(name, category, Boolean.toString(defaultValue), comment + " [default: " + defaultValue + "]"));
	}

	public boolean hasChanged() {
		return changed;
	}

	public void save() {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> entry : values.entrySet()) {
			if (comments.containsKey(entry.getKey())) {
				text.append("# ").append(comments.get(entry.getKey())).append('\n');
			}
			text.append(entry.getKey()).append('=').append(entry.getValue()).append("\n\n");
		}
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
			changed = false;
		} catch (IOException e) {
			throw new RuntimeException("cannot write " + file, e);
		}
	}
}
