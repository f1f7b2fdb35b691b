package Flop;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/** Finds the parts that the program joins, as a user would reach them. */
class TestHelpers {

    /** Every component of that type inside c, in the order they were added. */
    static <T> List<T> find(Container c, Class<T> type) {
	List<T> found = new ArrayList<T>();
	for (Component child : c.getComponents()) {
	    if (type.isInstance(child)) found.add(type.cast(child));
	    if (child instanceof Container) found.addAll(find((Container) child, type));
	}
	return found;
    }

    /** The particles that compute built. */
    static Vector particles(ParticleSystem pSystem) throws Exception {
	Field f = ParticleSystem.class.getDeclaredField("pList");
	f.setAccessible(true);
	return (Vector) f.get(pSystem);
    }
}
