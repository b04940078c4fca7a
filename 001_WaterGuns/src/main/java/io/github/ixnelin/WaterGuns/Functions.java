package io.github.ixnelin.WaterGuns;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;

public class Functions {

    public static <T extends Projectile> T launchProjectile(Player player, Class<T> type) { // Launches a projectile from the player
        T projectile = player.launchProjectile(type); // Launches it
        projectile.setShooter(player); // Sets the player as its shooter, so its damage can be found on a hit
        return projectile;
    }

    public static boolean isNumeric(String text) { // True when the text is a number, such as 3 or 0.5
        return text.matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean isWholeNumber(String text) { // True when the text is a whole number, such as 3
        return text.matches("-?\\d+");
    }
}
