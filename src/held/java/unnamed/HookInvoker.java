/*
 * Runs a target object's methods tagged with the gson-fire PostDeserialize or PreSerialize
 * annotations, looked up through a per-class method cache. Both public entry points funnel into
 * invokeAnnotated, which hands each invoker a DeserializeContext so that it can ask for a
 * JsonElement or Gson argument by type. Reflection failures are printed and the loop moves on to
 * the next method.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.gsonfire.annotations.PostDeserialize;
import io.gsonfire.annotations.PreSerialize;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The method invoker executes methods annotated with pre/post hooks
 */
public final class HookInvoker {

    /**
     * JsonElement and Gson are the argument types given to every MethodInvoker; they match the two
     * types DeserializeContext.resolve can supply.
     */
    private static final Set<Class> ignoredTypes = new HashSet<Class>(Arrays.<Class>asList(JsonElement.class, Gson.class));

    /**
     * The cache builds its invokers through createInvoker, one for each Method.
     */
    private MethodCache<MethodInvoker> methodCache = new MethodCache<MethodInvoker>() {
        @Override
        protected MethodInvoker createInvoker(Method m) {
            return new MethodInvoker(m, ignoredTypes);
        }
    };

    /**
     * A null target returns without doing anything.
     */
    private void invokeAnnotated(Object target, Class<? extends Annotation> annotation, JsonElement json, Gson gson) {
        if (target == null) {
            return;
        }

        for (MethodInvoker invoker : methodCache.get(target.getClass(), annotation)) {
            try {
                // A fresh context is built for each method call, each carrying the same json and
                // gson.
                invoker.invoke(target, new DeserializeContext(json, gson));
            } catch (IllegalAccessException e) {
                // Errors are printed rather than rethrown, so one failing hook does not stop the
                // remaining ones from running.
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Invokes {@link PostDeserialize} methods in the object
     */
    public void postDeserialize(Object object, JsonElement json, Gson gson) {
        invokeAnnotated(object, PostDeserialize.class, json, gson);
    }

    public void preSerialize(Object object) {
        // preSerialize passes null for both JsonElement and Gson, so its methods receive null for
        // either argument.
        invokeAnnotated(object, PreSerialize.class, null, null);
    }

    /**
     * resolve compares classes by identity, so a parameter declared as another type, such as
     * JsonObject or Object, gets null.
     */
    private static class DeserializeContext implements MethodInvoker.ArgumentResolver {

        private final JsonElement element;
        private final Gson gson;

        @Override
        public Object resolve(Class argumentClass) {
            if (argumentClass == JsonElement.class) {
                return element;
            }
            if (argumentClass == Gson.class) {
                return gson;
            }
            return null;
        }

        private DeserializeContext(JsonElement element, Gson gson) {
            super();
            this.element = element;
            this.gson = gson;
        }

    }
}
