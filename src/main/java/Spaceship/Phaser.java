/*
 * Fires a phaser beam from a ship. A sign click passes a new Phaser to the ship's energy request,
 * and OnEnergy is the callback that fires with the amount it receives. It reads a target vector
 * from the sign and, if the block the sign is attached to is the phaser material, calls Fire. Fire
 * steps a ray along that direction, stops at the shield of another ship, breaks blocks while
 * energy lasts, and shows the path as red particles. DrawPlayerViewline traces a player's look
 * direction the same way.
 */
package Spaceship;

import Listens.Listen;

import com.gmail.rabbitcodes.MineSpaceships.Data;
import com.gmail.rabbitcodes.MineSpaceships.MineSpaceships;

import java.util.ArrayList;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Phaser extends Energizeable {

	public static Material PhaserMaterial = Material.DIAMOND_BLOCK;
	/**
	 * Maximum number of ray steps; each step covers one unit along the normalised direction.
	 */
	public static int Phaserrange = 500;
	/**
	 * Energy requested for each sign click.
	 */
	public static int MaxPhaserEnergy = 20;

	public static void onSignClicking(Block b, ArrayList<String> s) {
		Spaceship ship = MineSpaceships.Shipyard.InsideShip(b.getLocation());
		if (ship != null) {
			ship.requestEnergy(new Phaser(), b.getLocation(), MaxPhaserEnergy);
		}

	}

	@Override
	public void OnEnergy(Block b, float amount) {
		Sign sign = (Sign) b.getState();
		int[][] target = Listen.readSignVector(sign, new String[1]);
		org.bukkit.material.Sign smat = (org.bukkit.material.Sign) b.getState().getData();
		Location oppositeLocation = b.getRelative(smat.getAttachedFace())
				.getLocation();
		// A sign whose first line contains Data.PhaserA holds an absolute coordinate, and
		// subtracting the phaser block's position turns it into a direction. For example, target
		// (110,64,200) from block (100,64,190) gives (10,0,10). Other signs are used as a
		// direction directly.
		if(target != null && sign.getLine(0).contains(Data.PhaserA)){
			target[0][0] -= oppositeLocation.getX();
			target[0][1] -= oppositeLocation.getY();
			target[0][2] -= oppositeLocation.getZ();
		}
		if (oppositeLocation.getBlock().getType() == PhaserMaterial
				&& target != null) {
			Fire(oppositeLocation, target[0], amount);
		}
	}

	public static boolean Fire(Location loc, int[] towards, float energy) {

		float[] direction = new float[3] ;
		// The direction is normalised to length 1 so each step moves one block. A zero target
		// vector gives NaN components.
		float towardsAbs = (float) Math.sqrt(towards[0]*towards[0]+towards[1]*towards[1]+towards[2]*towards[2]);

		direction[0] = towards[0]/towardsAbs;
		direction[1] = towards[1]/towardsAbs;
		direction[2] = towards[2]/towardsAbs; 
		
		ArrayList<Location> Ray = new ArrayList<Location>();

		Location lastLoc = loc.clone();
		// The start point is moved 0.4 from the block's corner on each axis.
		lastLoc.setX(lastLoc.getX() + 0.4);
		lastLoc.setY(lastLoc.getY() + 0.4);
		lastLoc.setZ(lastLoc.getZ() + 0.4);

		Spaceship ship = MineSpaceships.Shipyard.InsideShip(loc);
		

		
		for(int i = 0; i<Phaserrange;i++){
			Spaceship shipIn = MineSpaceships.Shipyard.InsideShip(lastLoc);
			// When the ray enters another ship whose shields are on, that ship's shield flashes
			// and the ray ends. The firing ship's own region does not stop the ray here.
			if(shipIn!=null && shipIn!=ship && shipIn.ShieldsOn){
				Shield.DrawWholeShield(shipIn, 1, Data.ShieldParticleName);
				Location showloc = lastLoc.clone();
				showloc.setX(lastLoc.getX()-4*direction[0]);
				showloc.setY(lastLoc.getY()-4*direction[1]);
				showloc.setZ(lastLoc.getZ()-4*direction[2]);
				loc.getWorld().playEffect(lastLoc, Effect.STEP_SOUND,
						Material.WATER);
				break;
			}
			
			Ray.add(lastLoc.clone());
			Block b = lastLoc.getBlock();	
			
			// Air, signs, obsidian, glass and phaser blocks let the ray pass. Any other block
			// inside the firing ship returns false without drawing particles. Any other block
			// outside it costs its weight in energy.
			if (!(b.getType() == Material.AIR || b.getType() == Material.SIGN
					|| b.getType() == Material.SIGN_POST
					|| b.getType() == Material.WALL_SIGN
					|| b.getType() == Material.OBSIDIAN || b.getType() == PhaserMaterial||
					b.getType()==Material.GLASS)){
				
				// Hit a block of the firing ship
				if(shipIn==ship)
					return false;
				
				// Charge Energy
				energy-=SpaceshipStats.getBlockWeight(b);
				// A block breaks only while the remaining energy stays above zero. With energy 20
				// and block weights 8, 8, 8, the first two blocks break (12, then 4 left) and the
				// third ends the ray (−4).
				if(energy>0){
					b.breakNaturally();
					loc.getWorld().playEffect(lastLoc, Effect.STEP_SOUND,
						Material.LAVA);
				}else break;
			}
			lastLoc.setX(lastLoc.getX() + direction[0]);
			lastLoc.setY(lastLoc.getY() + direction[1]);
			lastLoc.setZ(lastLoc.getZ() + direction[2]);
		}
		// Every sampled point is drawn, including those before a shield or a stopping block. The
		// method returns true unless a block of the firing ship was hit.
		Shield.sendParticles(Ray,
				Particle.RED_DUST.getName(), .25f, .25f, .25f, 3);
		
		return true;
	}
	
	/**
	 * Plots viewRange points, one look-vector length apart. They start one step out from eye
	 * height, which is 1.70 above the player's feet.
	 */
	public static void DrawPlayerViewline(Player p, Particle part, int viewRange){
		ArrayList<Location> Ray = new ArrayList<Location>();
		Vector vector = p.getLocation().getDirection();
		Location firstPos = p.getLocation().clone();
		firstPos.setY(firstPos.getY()+1.70);
		for(int i = 0; i<viewRange; i++){
			firstPos.setX(firstPos.getX()+vector.getX());
			firstPos.setY(firstPos.getY()+vector.getY());
			firstPos.setZ(firstPos.getZ()+vector.getZ());
			
			Ray.add(firstPos.clone());
			
		}
		Shield.sendParticles(Ray, part.getName(), 0f, 0f, 0f, 1);
	}

}
