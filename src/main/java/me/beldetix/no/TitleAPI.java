/*
 * Shows a title to a player, moving the three timings after the two texts.
 */
package me.beldetix.no;

import org.bukkit.entity.Player;

public class TitleAPI {

	public static void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}
}
