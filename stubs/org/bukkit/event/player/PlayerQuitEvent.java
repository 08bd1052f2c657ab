// Stand-in for Bukkit's PlayerQuitEvent; the server has no default line to keep.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerQuitEvent(Player getPlayer) {

	public void setQuitMessage(String quitMessage) {
	}
}
