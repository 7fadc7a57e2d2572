/*
 * Matches a parsed Java class or interface declaration against a compiled interface loaded by
 * reflection, and reports how the interface's type variables are bound. The interface's declared
 * methods are resolved through a reflection type solver and wrapped as method references, and each
 * one checks a parsed method by name, return type and parameter types through fits. matches(cls)
 * needs a counterpart for every interface method and merges their type-variable maps, which
 * getGenericName then turns into the bound generic name.
 */
package pl.calteza.interfacer.model.ifc;

import com.github.javaparser.ast.body.*;
import com.github.javaparser.resolution.declarations.ResolvedReferenceTypeDeclaration;
import com.github.javaparser.resolution.types.ResolvedType;
import com.github.javaparser.symbolsolver.javaparsermodel.declarations.JavaParserMethodDeclaration;
import com.github.javaparser.symbolsolver.resolution.typesolvers.ReflectionTypeSolver;

import java.util.*;

import pl.calteza.interfacer.model.ref.MethodReference;
import pl.calteza.interfacer.model.tv.TypeVariableReference;

public class ReflectIfcResolve implements IfcResolve {

    final Class<?> ifc;
    /**
     * false lets the solver resolve any class on the classpath, not only JRE types.
     */
    final ReflectionTypeSolver typeSolver = new ReflectionTypeSolver(false);
    /**
     * Keyed by type parameter name in declaration order, so getGenericName lists the bound types
     * in the interface's own order.
     */
    final Map<String, TypeVariableReference> typeVariables = new LinkedHashMap<>();

    public ReflectIfcResolve(Class<?> ifc) {
        this.ifc = ifc;
        Arrays.stream(ifc.getTypeParameters()).forEach(tv -> typeVariables.put(tv.getName(), new TypeVariableReference(tv, null)));
    }

    public String getName() {
        return ifc.getSimpleName();
    }

    public String getGenericName(Map<String, String> tvName) {
        // A variable missing from tvName is joined as the text "null", because the map lookup
        // returns null.
        return typeVariables.isEmpty() ? getName() : getName() + "<" + String.join(", ", typeVariables.keySet().stream().map(tvName::get).toList()) + ">";
    }

    public List<MethodReference> getMethods() {
        return getResolvedTypeDeclaration().getDeclaredMethods().stream().<MethodReference>map(method -> new MethodReference() {
            public String getName() {
                return method.getName();
            }

            public Map<String, String> matches(MethodDeclaration methodDeclaration, Map<String, TypeVariableReference> typeVariables) {
                var found = new JavaParserMethodDeclaration(methodDeclaration, typeSolver);
                var tvName = new HashMap<String, String>();
                return getName().equals(found.getName()) && fits(List.of(method.getReturnType()), List.of(found.getReturnType()), true, typeVariables, tvName)
                        && fits(method.formalParameterTypes(), found.formalParameterTypes(), false, typeVariables, tvName) ? tvName : null;
            }
        }).toList();
    }

    /**
     * Lists of different lengths never fit. An expected type whose description names a type
     * variable binds on first sight and must match afterwards: T first seen as java.lang.String
     * rejects a later java.lang.Integer. Other types need equal erasures, or, for a return type,
     * an erasure assignable from the found type. Their type arguments are then compared
     * recursively as non-return positions.
     */
    boolean fits(List<ResolvedType> expected, List<ResolvedType> found, boolean returned, Map<String, ?> typeVariables, Map<String, String> tvName) {
        var fits = expected.size() == found.size();
        for (var i = 0; fits && i < expected.size(); i++) {
            var type = expected.get(i);
            var other = found.get(i);
            fits = typeVariables.containsKey(type.describe()) ? tvName.computeIfAbsent(type.describe(), name -> other.describe()).equals(other.describe())
                    : (type.erasure().describe().equals(other.erasure().describe()) || returned && type.erasure().isAssignableBy(other))
                    && (!type.isReferenceType() || fits(type.asReferenceType().typeParametersValues(), other.asReferenceType().typeParametersValues(), false, typeVariables, tvName));
        }
        return fits;
    }

    public Map<String, String> matches(ClassOrInterfaceDeclaration cls) {
        var tvName = new HashMap<String, String>();
        for (var method : getMethods()) {
            // The first parsed method that matches is taken, and later candidates are not tried.
            var found = cls.getMethods().stream().map(md -> method.matches(md, typeVariables)).filter(Objects::nonNull).findFirst().orElse(null);
            // computeIfAbsent keeps the first binding of each name across methods, so a method
            // binding the same variable to another type rejects the whole class.
            if (found == null || found.keySet().stream().anyMatch(name -> !found.get(name).equals(tvName.computeIfAbsent(name, found::get)))) {
                return null;
            }
        }
        return tvName;
    }

    public ResolvedReferenceTypeDeclaration getResolvedTypeDeclaration() {
        return typeSolver.solveType(ifc.getName());
    }

}
