// Stand-in for Bukkit's Player: what they are sent is printed.
package org.bukkit.entity;

import org.bukkit.*;

public class Player {

	private final String name;
	private final Location location = new Location();

	public Player(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return name;
	}

	// Heard by this player alone.
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound);
	}

	public Location getLocation() {
		return location;
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		sendMessage("title " + title + " / " + subtitle + " " + fadeIn + "/" + stay + "/" + fadeOut);
	}
}
