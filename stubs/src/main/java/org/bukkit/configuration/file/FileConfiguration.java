// Stand-in for the configuration and its options, using SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	private String header;
	private boolean copyDefaults;

	public FileConfiguration(File file) {
		this.file = file;
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				values.putAll(Optional.ofNullable(new Yaml().<Map<String, Object>>load(in)).orElse(Collections.emptyMap()));
			} catch (IOException ex) {
				throw new UncheckedIOException(ex);
			}
		}
	}

	public void save() {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		file.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), ("# " + header + "\n" + new Yaml().dumpAsMap(values)).getBytes("UTF-8"));
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	public FileConfiguration options() { return this; }
	public void header(String header) { this.header = header; }
	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }
	public void addDefault(String path, Object value) { defaults.put(path, value); }
	/**
	 * Whole keys only here; Bukkit splits dotted paths into nested sections.
	 */
	private Object get(String path) { return values.getOrDefault(path, defaults.get(path)); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	/**
	 * Missing or non-number values throw here; Bukkit's getInt returns the default or 0.
	 */
	public int getInt(String path) { return ((Number) get(path)).intValue(); }
	public String getString(String path) { return Objects.toString(get(path), null); }
}
