/*
 * Bukkit plugin that swaps the server's default join and quit messages for ones read from its
 * config. On enable it registers itself for events and writes default config values. On join it
 * plays a configured sound to everyone online, broadcasts a formatted message, shows the joining
 * player a title, and schedules a delayed broadcast. On quit it plays a sound and broadcasts a
 * message. Each text replaces "&" with the section sign for colour codes, "%player%" with the
 * display name, and "<1>" to "<6>" with fixed symbols.
 */
package me.beldetix.no;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		// The plugin is both listener and owner, and without this call neither @EventHandler
		// method ever runs.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		// Copies bundled default values into the live config, and saveConfig writes them to disk
		// so absent keys get filled in.
		getConfig().options().copyDefaults(true);
		saveConfig();
		System.out.println("=================================");
		System.out.println("Thank you for using SpeedChat");
		System.out.println(" ");
		System.out.println(" Checking Version....");
		System.out.println(" Version 1.0");
		System.out.println("=================================");
	}

	@Override
	public void onDisable() {
		System.out.println("=================================");
		System.out.println("Thank you for using SpeedChat");
		System.out.println(" ");
		System.out.println(" Disabling Plugin.......");
		System.out.println(" Disabled!");
		System.out.println("=================================");
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerJoin(PlayerJoinEvent e) {

		// Passing null suppresses the built-in join line, so only the configured broadcast
		// appears.
		e.setJoinMessage(null);
		final Player p = e.getPlayer();
		for (Player ps : Bukkit.getOnlinePlayers()) {
			// Sound.valueOf throws IllegalArgumentException if the configured name matches no
			// Sound constant, and each player hears it at their own location.
			ps.playSound(ps.getLocation(),
					Sound.valueOf(getConfig().getString("SimpleJoinAndLeaveMessages.JoinSound")), 1, 1);
		}
		Bukkit.broadcastMessage(getConfig().getString("SimpleJoinAndLeaveMessages.JoinMessage")
				.replace("&", "\u00A7").replace("%player%", e.getPlayer().getDisplayName()).replace("<1>", "\u25D8")
				.replace("<2>", "\u25AC").replace("<3>", "\u2620").replace("<4>", "\u266b").replace("<5>", "\u2665")
				.replace("<6>", "\u2622"));

		// Config times are in seconds and are multiplied by 20 to get ticks, so a fadeintseconds
		// of 2 gives 40 ticks.
		TitleAPI.sendTitle(p, getConfig().getInt("Titles.JoinTitle.fadeintseconds") * 20,
				getConfig().getInt("Titles.JoinTitle.stayseconds") * 20,
				getConfig().getInt("Titles.JoinTitle.fadeoutseconds") * 20,
				getConfig().getString("Titles.JoinTitle.title").replace("&", "\u00A7")
						.replace("%player%", p.getDisplayName()).replace("<1>", "\u25D8").replace("<2>", "\u25AC")
						.replace("<3>", "\u2620").replace("<4>", "\u266b").replace("<5>", "\u2665")
						.replace("<6>", "\u2622"),
				getConfig().getString("Titles.JoinTitle.subtitle")
						.replace("&", "\u00A7").replace("%player%", p.getDisplayName())
						.replace("<1>", "\u25D8").replace("<2>", "\u25AC").replace("<3>", "\u2620")
						.replace("<4>", "\u266b").replace("<5>", "\u2665").replace("<6>", "\u2622"));

		// Broadcast the join messages 60 ticks after the player joined
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				// The flag is read when the task runs, 60 ticks after the join, not when it is
				// scheduled.
				if (!getConfig().getBoolean("BroadCasterOnJoin.enabled")) {
					return;
				}
				for (String msgsonjoin : getConfig().getStringList("BroadCasterOnJoin.msg")) {
					for (Player ps : Bukkit.getOnlinePlayers()) {
						// %online% is counted at send time, and each line reaches every player
						// before the next line is sent.
						ps.sendMessage(msgsonjoin.replace("&", "\u00A7")
								.replace("%online%", Bukkit.getOnlinePlayers().size() + "")
								.replace("%player%", p.getDisplayName()).replace("<1>", "\u25D8").replace("<2>", "\u25AC")
								.replace("<3>", "\u2620").replace("<4>", "\u266b").replace("<5>", "\u2665")
								.replace("<6>", "\u2622"));
					}
				}
			}
		}, 60);
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerLeft(PlayerQuitEvent e) {

		// Null suppresses the built-in quit line in favour of the configured one.
		e.setQuitMessage(null);
		for (Player ps : Bukkit.getOnlinePlayers()) {
			ps.playSound(ps.getLocation(),
					Sound.valueOf(getConfig().getString("SimpleJoinAndLeaveMessages.LeaveSound")), 1, 1);
		}
		Bukkit.broadcastMessage(getConfig().getString("SimpleJoinAndLeaveMessages.LeaveMessage")
				.replace("&", "\u00A7").replace("%player%", e.getPlayer().getDisplayName()).replace("<1>", "\u25D8")
				.replace("<2>", "\u25AC").replace("<3>", "\u2620").replace("<4>", "\u266b").replace("<5>", "\u2665")
				.replace("<6>", "\u2622"));

	}
}
