// Stand-in for Bukkit's JavaPlugin; its config is yamlconfiguration's.
package org.bukkit.plugin.java;

import java.io.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public abstract class JavaPlugin {

	public String dataFolder;
	private YamlConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public YamlConfiguration getConfig() {
		if (config == null) {
			File file = new File(dataFolder, "config.yml");
			// loadConfiguration logs a stack trace for a missing file.
			config = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
			config.setDefaults(YamlConfiguration.loadConfiguration(
					new InputStreamReader(getClass().getResourceAsStream("/config.yml"))));
		}
		return config;
	}

	public void saveConfig() {
		new File(dataFolder).mkdirs();
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			// A failed save throws here; Bukkit's saveConfig only logs the error.
			throw new UncheckedIOException(e);
		}
	}
}
