package Flop;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.Vector;

/** 
 * Cette classe peut etre receperee 
 * pour charger des classes (surtout pour des plugins)
 * presentes dans un repertoire relatif a la classe ChargeurPlugins
 * et qui correspondent à un type de particules
 */
public class ChargeurPlugins {
    
    /**
     * Fonction qui charge les plugins de particules
     * se trouvant dans le repertoire donne
     * et qui les range dans le Vecteur particules
     */
    public static void chargePlugins(String rep, String type, Vector particules, 
			      Vector namePlugins) {
	// Determination du chemin par rapport a la classe en exécution
	URL base = ChargeurPlugins.class.getResource(rep);
		    
	// rep is resolved relative to this class's package; a null URL means no such resource, and
	// nothing is added to either vector.
	if (base==null) {
	    System.out.println("Le repertoire de plugins specifie n'est pas correct");
	}
	else {
	    // The URL's decoded path is used as a path, so plugins are only found when they sit in a
	    // plain directory, not inside a jar.
	    File fichiers=new File(URI.create(base.toString()).getSchemeSpecificPart());
	    if ((fichiers==null)||(!fichiers.isDirectory())) {
		System.out.println("Le répertoire specifié n'est pas correct : "+base);
	    }
	    else {
		//Chargement des classes du repertoire
		String[] list=fichiers.list();
		int k;
		// Sorting fixes the load order, so both vectors are filled in the same alphabetical order
		// on every run.
		sort(list);// Trie le tableau
		for (k=0;k<list.length;k++) {
		    // Skips inner and anonymous classes, whose names contain '$', and every file that is
		    // not a class file.
		    if ((list[k].indexOf('$')==-1)&&(list[k].endsWith(".class"))) {
			String classname=new String("Flop."+rep+"."+list[k].substring(0,list[k].indexOf('.')));
			Class c=null;
			try {
			    // Controle de l'appartenance des Class à Plugin et chargement
			    c=Class.forName(classname);
			    FlopPlugin s=null;
			    try {
				// Needs a public no-argument constructor; a class that is not a FlopPlugin is
				// reported and skipped through ClassCastException.
				s=(FlopPlugin)c.newInstance();
			    } // try
			    catch (ClassCastException e1) {
				System.out.println("Le plugin "+classname+" n'est pas un Plugin");
			    } // catch ClassCastException
			    catch (InstantiationException e2) {
				System.out.println("Le plugin "+classname+" ne peut pas etre instancié");
			    } // catch InstantiationException
			    catch (IllegalAccessException e3) {
				System.out.println("Le plugin "+classname+" est interdit d'accés");
			    } // catch IllegalAccessException 
			    catch (NoClassDefFoundError e4) {
				System.out.println("Le plugin "+classname+" n'est pas un Plugin correct");
			    } // catch NoClassDefFoundError
			    // Only matching plugins are kept, and both vectors grow together, so index k
			    // refers to the same plugin in each.
			    if (s != null && type.equals(s.getType())) {
				particules.addElement(s);// Range dans le Vecteur
				namePlugins.addElement(s.getName()); // Range le nom du plugin
			    }
			} // try
			catch (ClassNotFoundException e0) {
			    System.out.println("Le plugin "+classname+" est introuvable");
			} // catch ClassNotFoundException
		    } // if !='$'
		} // for k -> list.length
		// AFFICHAGE DU RESULTAT (Debug)
		for (k = 0; k < namePlugins.size(); k++) {
		    // namePlugins is not cleared first, so names added by earlier calls are listed too.
		    System.out.println(type+"Plugin "+namePlugins.elementAt(k)+" Trouvé ");
		}
		// En cas d'absence de plugins
		if (particules.size()==0) System.out.println("Aucun Plugin trouvé à l'adresse : "+base);
		
	    }// else   
	}//else
    }//Chargement
        
    /**
     * Procedure Permettant d'obtenir la liste
     * triée par ordre alphabétique
     * des classes a charger dans le repertoire
     */
    private static void sort(String[] a) {
	// In-place bubble sort by String.compareTo, so uppercase sorts before lowercase; e.g.
	// {"b","A","a"} becomes {"A","a","b"}.
	int N = a.length;

	// Each pass moves the largest remaining name to index N; a pass with no swap means the array
	// is sorted and ends the loop.
	while (--N >= 0) {
	    boolean flipped = false;
	    for (int i = 0; i < N; i++) {
		if (a[i].compareTo(a[i+1]) > 0) {
		    String T = a[i];
		    a[i] = a[i+1];
		    a[i+1] = T;
		    flipped = true;
		} 
	    } 
	    if (!flipped) 
		return;
	} 
    }// Sort table
    
} // ChargeurPlugin
