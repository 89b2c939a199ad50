/*
 * Shared static settings for the plugin: the bracketed tags that mark sign commands, the shield
 * particle name, the fuel and igniter material lists, and the orbit name suffix.
 */
package com.gmail.rabbitcodes.MineSpaceships;

import Spaceship.Particle;

import java.util.ArrayList;

import org.bukkit.Material;

public class Data
{
	//Commands for the sign
	public static String	 	Target 			= "[Target]", 		AmIin 			= "[AmIin]", 		Spaceship 	= "[Spaceship]",
									MoveTo 			= "[MoveTo]", 		MoveToPlus 		= "[MoveTo+]", 	Liftoff 		= "[Liftoff]",
									Land			= "[Land]", 		Pilot 			= "[Pilot]", 		Orbit 			= "[Orbit]",
									Shield			= "[Shield]", 		PhaserA 		= "[PhaserA]", 	PhaserR 		= "[PhaserR]",
									ScanA 			= "[ScanA]", 		ScanR 			= "[ScanR]", 		Stats 			= "[Stats]",
									Monitor 		= "[Monitor]", 	Energy 			= "[Energy]", 		Barrage 		= "[Barrage]",
									Label			= "[Label]";
	
	
	public static String	 	ShieldParticleName = Particle.MOB_SPELL_AMBIENT.getName();		//Name of the shield particle
	/**
	 * Fuels and Igniter start empty and stay mutable; onEnable fills them with three materials
	 * each.
	 */
	public static ArrayList<Material> 	Fuels  		   = new ArrayList<Material>();								//Fuel materials
	public static ArrayList<Material> 	Igniter  	   = new ArrayList<Material>();								//Fire producing materials
	public static String		OrbitExtension		= "_orbit";																		//Suffix for orbit names
	
	/**
	 * Holds the tag strings as they were when the class was initialised, so reassigning a field
	 * such as Target later leaves this array unchanged.
	 */
	public static String[] SignCommands = {Target, AmIin, Spaceship, MoveTo, MoveToPlus, Liftoff, Land, Pilot, Orbit, Shield, PhaserA, PhaserR, ScanA, ScanR, Stats, Energy, Barrage};
	
	
	
}
