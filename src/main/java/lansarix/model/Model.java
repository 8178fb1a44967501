/*
 * Backs a Java class with functions from the lansarix.model Clojure namespace, which the static
 * initializer loads. The constructor and each method fetch a private var on every call and invoke
 * it with this and the arguments. The constructor requires model-init, and slug and create throw
 * when their var is unbound or nil. clone, hashCode, toString and equals fall back to Object's
 * versions.
 */
package lansarix.model;

import clojure.lang.APersistentMap;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class Model {
private static final Var init__var = Var.internPrivate("lansarix.model", "model-init");
private static final Var create__var = Var.internPrivate("lansarix.model", "model-create");
private static final Var slug__var = Var.internPrivate("lansarix.model", "model-slug");
private static final Var equals__var = Var.internPrivate("lansarix.model", "model-equals");
private static final Var toString__var = Var.internPrivate("lansarix.model", "model-toString");
private static final Var hashCode__var = Var.internPrivate("lansarix.model", "model-hashCode");
private static final Var clone__var = Var.internPrivate("lansarix.model", "model-clone");
static{
		RT.var("clojure.core", "load").invoke("/lansarix/model");
}
public final Object state;

public Model(String name) {
	Object fn = null;
	if(init__var.isBound())
		fn = init__var.get();
	if(fn != null)
		{
		// init returns [super-args state]; only the state is kept
		Object ret = ((IFn)(fn)).invoke(name);
		// ret must be indexed with at least two elements, or nth throws.
		state = RT.nth(ret, 1);
		}
	else
		throw new UnsupportedOperationException("lansarix.model/model-init not defined");
}

public Object clone() {
	try
		{
		Object fn = null;
		if(clone__var.isBound())
			fn = clone__var.get();
		if(fn != null)
			return ((IFn)(fn)).invoke(this);
		else
			return super.clone();
		}
	catch(Throwable t)
		{
		// Without model-clone, Object.clone throws CloneNotSupportedException because Model does
		// not implement Cloneable. This rethrows that exception unwrapped, although clone declares
		// no checked exception.
		throw sneakyThrow(t);
		}
}

public int hashCode() {
	Object fn = null;
	if(hashCode__var.isBound())
		fn = hashCode__var.get();
	if(fn != null)
		return ((Number)((IFn)(fn)).invoke(this)).intValue();
	else
		return super.hashCode();
}

public String toString() {
	Object fn = null;
	if(toString__var.isBound())
		fn = toString__var.get();
	if(fn != null)
		return (String)((IFn)(fn)).invoke(this);
	else
		return super.toString();
}

public boolean equals(Object other) {
	Object fn = null;
	if(equals__var.isBound())
		fn = equals__var.get();
	if(fn != null)
		return ((Boolean)((IFn)(fn)).invoke(this, other)).booleanValue();
	else
		return super.equals(other);
}

public String slug() {
	Object fn = null;
	if(slug__var.isBound())
		fn = slug__var.get();
	if(fn != null)
		return (String)((IFn)(fn)).invoke(this);
	else
		throw new UnsupportedOperationException("slug " +
			"(lansarix.model/model-slug not defined?)");
}

public APersistentMap create(APersistentMap map) {
	Object fn = null;
	if(create__var.isBound())
		fn = create__var.get();
	if(fn != null)
		return (APersistentMap)((IFn)(fn)).invoke(this, map);
	else
		throw new UnsupportedOperationException("create " +
			"(lansarix.model/model-create not defined?)");
}

// Rethrows any throwable without having to declare it
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)
	throws T {
	// The cast to T is erased at run time, so t is thrown unchanged; the RuntimeException return
	// type only lets callers write throw sneakyThrow(t).
	throw (T) t;
}
}
