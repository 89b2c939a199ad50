/*
 * Draws a ship's shield as particles on the six faces of a box around the ship's measured bounds.
 * Each face method first refreshes the ship's start and range measures, then lays out a grid of
 * points spaced by the given distance. DrawWholeShield builds all six grids. sendParticles turns
 * each point into a world-particle packet and sends it to every online player in that point's
 * world. The packet is filled through reflection and sent over the player's server connection, so
 * it depends on the server classes it imports.
 */
package Spaceship;

import com.gmail.rabbitcodes.MineSpaceships.MineSpaceships;

import java.lang.reflect.Field;
import java.util.ArrayList;

import net.minecraft.server.v1_6_R3.Packet63WorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_6_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Shield {

	/**
	 * The faces are computed and sent one after another, each with zero offsets and one particle
	 * per point.
	 */
	public static void DrawWholeShield(Spaceship ship, float ParticleDist, String ParticleName) {
		ArrayList<Location> backLocations = getShieldParticlePosBack(ship, ParticleDist);
		ArrayList<Location> frontLocations = getShieldParticlePosFront(ship, ParticleDist);
		ArrayList<Location> buttomLocations = getShieldParticlePosButtom(ship, ParticleDist);
		ArrayList<Location> rightLocations = getShieldParticlePosRight(ship, ParticleDist);
		ArrayList<Location> leftLocations = getShieldParticlePosLeft(ship, ParticleDist);
		ArrayList<Location> topLocations = getShieldParticlePosTop(ship, ParticleDist);
		sendParticles(backLocations,ParticleName, 0f, 0f, 0f, 1);
		sendParticles(frontLocations,ParticleName, 0f, 0f, 0f, 1);
		sendParticles(buttomLocations,ParticleName, 0f, 0f, 0f, 1);
		sendParticles(rightLocations,ParticleName, 0f, 0f, 0f, 1);
		sendParticles(leftLocations,ParticleName, 0f, 0f, 0f, 1);
		sendParticles(topLocations,ParticleName, 0f, 0f, 0f, 1);
	}

	/**
	 * Sends one packet for each location and each player in that location's world, so cost grows
	 * as locations times players. For example, 200 points and 5 players make 1000 packets.
	 */
	public static void sendParticles(ArrayList<Location> locations, String ParticleName,
			float offsetX, float offsetY, float offsetZ, int amount) {

		Player[] player = MineSpaceships.Singleton.getServer()
				.getOnlinePlayers();
		for (Location loc : locations) {
			for (Player p : player) {
				// Players in other worlds are skipped by comparing the World object references.
				if (p.getWorld() != loc.getWorld())
					continue;
				Packet63WorldParticles sPacket = new Packet63WorldParticles();

				// The packet fields are set by their obfuscated names
				for (Field field : sPacket.getClass().getDeclaredFields()) {
					// If setting any field fails, the player is told and the message is printed.
					// The loop still goes on, and the packet is sent with whatever fields were
					// set.
					try {
						field.setAccessible(true);
						// Field a gets the particle name, b to d the position, e to g the offsets,
						// h zero and i the count. Any other declared field keeps its default.
						switch (field.getName()) {
						case "a":
							field.set(sPacket, ParticleName);
							break;
						case "b":
							// Coordinates are narrowed from double to float for the packet.
							field.setFloat(sPacket, (float) loc
									.getX());
							break;
						case "c":
							field.setFloat(sPacket, (float) loc
									.getY());
							break;
						case "d":
							field.setFloat(sPacket, (float) loc
									.getZ());
							break;
						case "e":
							field.setFloat(sPacket, offsetX);
							break;
						case "f":
							field.setFloat(sPacket, offsetY);
							break;
						case "g":
							field.setFloat(sPacket, offsetZ);
							break;
						case "h":
							field.setFloat(sPacket, 0);
							break;
						case "i":
							field.setInt(sPacket, amount);
							break;

						}
					} catch (Exception e) {
						p.sendMessage("Something went wrong....");
						System.out.println(e.getMessage());
					}
				}
				((CraftPlayer) p).getHandle().playerConnection
						.sendPacket(sPacket);

			}
		}
	}
	
	
    /**
     * Back face: a vertical x/y grid at z = start.z − 0.5. With distance 1 there are range[1]+1
     * rows and range[0]+1 columns. For example, range (3,2,5) gives 3 × 4 = 12 points.
     */
    public static ArrayList<Location> getShieldParticlePosBack(
            Spaceship ship, float distance) {
        ArrayList<Location> locs = new ArrayList<Location>();
        Location firstPos = ship.Position.clone();
        // Start and range are refreshed before they are read. The cloned Position supplies only
        // the world, because all three coordinates are then overwritten.
        ship.UpdateInitialMeasures();
        firstPos.setX(ship.start[0] + .5);
        firstPos.setY(ship.start[1] - .5);
        firstPos.setZ(ship.start[2] - .5);

        // The counts are truncated, so a distance larger than range+1 leaves that face with no
        // points.
        int upcount = (int) ((ship.range[1] + 1) / distance);
        int sidecount = (int) ((ship.range[0] + 1) / distance);
        for (int y = 0; y < upcount; y++)
            for (int x = 0; x < sidecount; x++) {
                Location add = firstPos.clone();
                // Rows run from the top down. With distance 1, the multiplier upcount−y goes from
                // range[1]+1 down to 1, so the row heights span start.y + range[1] down to
                // start.y.
                add.setY(add.getY()
                        + ((upcount - y)) * distance - 0.5);
                // Columns are at start.x + x·distance, so with distance 1 they span start.x to
                // start.x + range[0].
                add.setX(add.getX() + x * distance - 0.5);
                locs.add(add);
            }

        return locs;

    }

    /**
     * Front face: the same grid as the back face, placed at z = start.z + range[2] + 0.5 on the
     * far side of the box.
     */
    public static ArrayList<Location> getShieldParticlePosFront(
            Spaceship ship, float distance) {
        ArrayList<Location> locs = new ArrayList<Location>();

        Location firstPos = ship.Position.clone();
        ship.UpdateInitialMeasures();
        firstPos.setX(ship.start[0] + .5);
        firstPos.setY(ship.start[1] - .5);
        firstPos.setZ(ship.start[2] + ship.range[2] + .5);

        int upcount = (int) ((ship.range[1] + 1) / distance);
        int sidecount = (int) ((ship.range[0] + 1) / distance);
        for (int y = 0; y < upcount; y++)
            for (int x = 0; x < sidecount; x++) {
                Location add = firstPos.clone();
                add.setY(add.getY() + ((upcount - y))
                        * distance - 0.5);
                add.setX(add.getX() + x * distance - 0.5);
                locs.add(add);
            }

        return locs;

    }

    /**
     * Right face: a y/z grid at x = start.x − 0.5. Its base is lower and shifted along z, so with
     * distance 1 the rows span start.y − 0.5 to start.y + range[1] − 0.5. The columns span start.z
     * + 0.5 to start.z + range[2] + 0.5.
     */
    public static ArrayList<Location> getShieldParticlePosRight(
            Spaceship ship, float distance) {
        ArrayList<Location> locs = new ArrayList<Location>();
        Location firstPos = ship.Position.clone();
        ship.UpdateInitialMeasures();
        firstPos.setX(ship.start[0] - 0.5);
        firstPos.setY(ship.start[1] - 1);
        firstPos.setZ(ship.start[2] + 1);

        int upcount = (int) ((ship.range[1] + 1) / distance);
        int sidecount = (int) ((ship.range[2] + 1) / distance);
        for (int y = 0; y < upcount; y++)
            for (int z = 0; z < sidecount; z++) {
                Location add = firstPos.clone();
                add.setY(add.getY() + ((upcount - y))
                        * distance - 0.5);
                add.setZ(add.getZ() + z * distance - 0.5);
                locs.add(add);
            }

        return locs;

    }

    /**
     * Left face: the same y/z grid as the right face, placed at x = start.x + range[0] + 0.5.
     */
    public static ArrayList<Location> getShieldParticlePosLeft(
            Spaceship ship, float distance) {
        ArrayList<Location> locs = new ArrayList<Location>();
        Location firstPos = ship.Position.clone();
        ship.UpdateInitialMeasures();
        firstPos.setX(ship.start[0] + ship.range[0] + .5);
        firstPos.setY(ship.start[1] - 1);
        firstPos.setZ(ship.start[2] + 1);

        int upcount = (int) ((ship.range[1] + 1) / distance);
        int sidecount = (int) ((ship.range[2] + 1) / distance);
        for (int y = 0; y < upcount; y++)
            for (int z = 0; z < sidecount; z++) {
                Location add = firstPos.clone();
                add.setY(add.getY() + ((upcount - y))
                        * distance - 0.5);
                add.setZ(add.getZ() + z * distance - 0.5);
                locs.add(add);
            }

        return locs;

    }

    /**
     * Bottom face: a horizontal x/z grid at y = start.y − 0.5, where upcount counts rows along z.
     * For example, range[2] = 5 with distance 1 gives 6 rows, from start.z + 5 down to start.z.
     */
    public static ArrayList<Location> getShieldParticlePosButtom(
            Spaceship ship, float distance) {
        ArrayList<Location> locs = new ArrayList<Location>();

        Location firstPos = ship.Position.clone();
        ship.UpdateInitialMeasures();
        firstPos.setX(ship.start[0] + .5);
        firstPos.setY(ship.start[1] - .5);
        firstPos.setZ(ship.start[2] - .5);

        int upcount = (int) ((ship.range[2] + 1) / distance);
        int sidecount = (int) ((ship.range[0] + 1) / distance);
        for (int z = 0; z < upcount; z++)
            for (int x = 0; x < sidecount; x++) {
                Location add = firstPos.clone();
                add.setZ(add.getZ() + ((upcount - z))
                        * distance - 0.5);
                add.setX(add.getX() + x * distance - 0.5);
                locs.add(add);
            }

        return locs;

    }

    /**
     * Top face: the bottom grid raised to y = start.y + range[1] + 0.5.
     */
    public static ArrayList<Location> getShieldParticlePosTop(
            Spaceship ship, float distance) {
        ArrayList<Location> locs = new ArrayList<Location>();

        Location firstPos = ship.Position.clone();
        ship.UpdateInitialMeasures();
        firstPos.setX(ship.start[0] + .5);
        firstPos.setY(ship.start[1] + ship.range[1] + .5);
        firstPos.setZ(ship.start[2] - .5);

        int upcount = (int) ((ship.range[2] + 1) / distance);
        int sidecount = (int) ((ship.range[0] + 1) / distance);
        for (int z = 0; z < upcount; z++)
            for (int x = 0; x < sidecount; x++) {
                Location add = firstPos.clone();
                add.setZ(add.getZ() + ((upcount - z))
                        * distance - 0.5);
                add.setX(add.getX() + x * distance - 0.5);
                locs.add(add);
            }

        return locs;

    }


}
