/*
 * Opens the built plugin jar and checks that it holds plugin.yml and the core plugin classes, and
 * that every entry lies under META-INF, Spaceship, Listens or com, or is plugin.yml itself.
 */
package com.gmail.rabbitcodes.MineSpaceships;

import static org.junit.Assert.*;

import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.junit.Test;

public class JarIT {
	@Test
	public void jarHoldsThePluginAndNoneOfTheStandIn() throws Exception {
		try (JarFile jar = new JarFile("target/MineSpaceships-1.0.jar")) {
			for (String name : new String[] { "plugin.yml", "com/gmail/rabbitcodes/MineSpaceships/MineSpaceships.class",
					"com/gmail/rabbitcodes/MineSpaceships/GenerateNothing.class", "Spaceship/Spaceship.class", "Listens/Listen.class" })
				assertNotNull(name, jar.getEntry(name));
			for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
				String name = e.nextElement().getName();
				// matches needs the whole name to fit, so any other top-level entry fails, with
				// its name as the message.
				assertTrue(name, name.matches("(META-INF|Spaceship|Listens|com)/.*|plugin\\.yml"));
			}
		}
	}
}
