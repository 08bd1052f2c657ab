// Stand-in for Bukkit's PlayerJoinEvent; the server has no default line to keep.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerJoinEvent(Player getPlayer) {

	public void setJoinMessage(String joinMessage) {
	}
}
