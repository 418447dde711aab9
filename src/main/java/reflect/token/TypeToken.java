/*
 * Captures a generic Java type at run time, either from a subclass's type argument or from a Type
 * passed in, and canonicalises it with Gson's type utilities. Equality compares the canonical
 * types structurally, and the hash is computed once at construction.
 */
package reflect.token;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Type type;

    public final Class<? super T> rawType;
    public final int cachedHash;

    public TypeToken() {
        Type superclass = this.getClass().getGenericSuperclass();
        // A subclass that gives no type argument has a plain Class as its generic superclass, so
        // there is nothing to capture and the constructor throws.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            // Index 0 is the first type argument of the direct superclass. For example, new
            // TypeToken<Map<String, Integer>>(){} captures Map<String, Integer>, and its raw type
            // is Map.
            Type typeArgument = ((ParameterizedType) superclass).getActualTypeArguments()[0];
            this.type = $Gson$Types.canonicalize(typeArgument);
            this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
            this.cachedHash = this.type.hashCode();
        }
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.cachedHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken<?>) obj).type);
    }

    @Override
    public final int hashCode() {
        return cachedHash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
