/*
 * Contract for a resolvable interface type: it exposes its name, its methods as MethodReference
 * objects and its resolved JavaParser declaration, and it can be matched against a parsed class
 * declaration.
 */
package pl.calteza.interfacer.model.ifc;

import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedReferenceTypeDeclaration;

import java.util.List;
import java.util.Map;

import pl.calteza.interfacer.model.ref.MethodReference;

public interface IfcResolve {

    String getName();

    /**
     * Builds a generic form of the name from a map of type-variable names.
     */
    String getGenericName(Map<String, String> tvName);

    List<MethodReference> getMethods();

    Map<String, String> matches(ClassOrInterfaceDeclaration cls);

    ResolvedReferenceTypeDeclaration getResolvedTypeDeclaration();

}
