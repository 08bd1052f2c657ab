// Stand-in for Bukkit's server, plugin manager and scheduler, and the start.
package org.bukkit;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	private static Bukkit server;
	private final List<Player> players = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Long, List<Runnable>> tasks = new HashMap<>();
	private long tick;

	public Bukkit() {
		server = this;
	}

	public static Bukkit getServer() {
		return server;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public static Bukkit getScheduler() {
		return server;
	}

	public static List<Player> getOnlinePlayers() {
		return server.players;
	}

	public static void broadcastMessage(String message) {
		server.players.forEach(player -> player.sendMessage(message));
	}

	/**
	 * The plugin argument is ignored here; Bukkit ties the listener to that plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * A delay of 0 never runs here, while Bukkit runs it on the next tick.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(tick + delay, due -> new ArrayList<>()).add(task);
	}

	public void runTicks(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tasks.getOrDefault(++tick, List.of()).forEach(Runnable::run);
		}
	}

	public void join(Player player) throws Exception {
		players.add(player);
		call(new PlayerJoinEvent(player));
	}

	public void quit(Player player) throws Exception {
		call(new PlayerQuitEvent(player));
		players.remove(player);
	}

	private void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Only the exact event class matches, in registration order; Bukkit also orders
				// handlers by priority.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public JavaPlugin load() throws Exception {
		YamlConfiguration description = YamlConfiguration
				.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.dataFolder = "plugins/" + description.getString("name");
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] names) throws Exception {
		Bukkit server = new Bukkit();
		JavaPlugin plugin = server.load();
		for (String name : names) {
			server.join(new Player(name));
		}
		server.runTicks(60);
		for (Player player : new ArrayList<>(server.players)) {
			server.quit(player);
		}
		plugin.onDisable();
	}
}
