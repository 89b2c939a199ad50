package Listens;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;

public class SignChanger {

	public String One;
	public String Two;
	public String Three;
	public static ChatColor ActivationColor = ChatColor.DARK_RED;
	public SignChanger(String First, String Second, String Third)
	{
		this.One = First;
		this.Two = Second;
		this.Three = Third;
	}
	
	public void onClick(Block b)
	{
		Sign sign = (Sign) b.getState();
		String[] lines = sign.getLines();
		// Matching ignores case, and only the first highlighted line found is advanced. If no line
		// is highlighted, the lines are written back unchanged.
		if(lines[1].equalsIgnoreCase(ActivationColor+"["+One+"]"))
		{
			lines[1] = ChatColor.BLACK+ One;
			lines[2] = ActivationColor +"["+Two+"]";
		}
		else if(lines[2].equalsIgnoreCase(ActivationColor +"["+Two+"]"))
		{
			lines[2] = ChatColor.BLACK + Two;
			lines[3] = ActivationColor +"["+Three+"]";
		}
		else if(lines[3].equalsIgnoreCase(ActivationColor +"["+Three+"]"))
		{
			lines[3] = ChatColor.BLACK + Three;
			lines[1] = ActivationColor +"["+One+"]";
		}
		sign.setLine(0, lines[0]);
		sign.setLine(1, lines[1]);
		sign.setLine(2, lines[2]);
		sign.setLine(3, lines[3]);
		sign.update();
	}
}
