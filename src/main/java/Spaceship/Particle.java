package Spaceship;

/**
 * The particles the plugin draws; getName is the name the client knows the particle by, written
 * into the particle packet.
 */
public enum Particle {
	MOB_SPELL_AMBIENT("mobSpellAmbient"), MAGIC_CRIT("magicCrit"), RED_DUST("reddust"), PORTAL("portal");

	private String Name;

	private Particle(String name) {
		Name = name;
	}

	public String getName() {
		return Name;
	}
}
