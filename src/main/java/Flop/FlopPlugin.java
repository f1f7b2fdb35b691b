package Flop;

/**
* Reperesente les plugins pour Flop (modules se trouvant dans le repertoire plugin)
*
*/
public interface FlopPlugin {

    // Pour retourner le type de l'effet (ex : fire, smoke, etc.)
    public String getType();
    
    // Pour retourner le nom du plugin (ex : Sphere, Sprites, Points)
    public String getName();
    
} //FlopPlugin
