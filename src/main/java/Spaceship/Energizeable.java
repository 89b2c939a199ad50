/*
 * Base for energy receivers; OnEnergy does nothing unless a subclass overrides it.
 */
package Spaceship;

import org.bukkit.block.Block;

public abstract class Energizeable {

	public void OnEnergy(Block b, float amount) {

	}

}
