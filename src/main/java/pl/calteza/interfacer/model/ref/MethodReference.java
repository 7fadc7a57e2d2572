/*
 * Contract for a named method that can be matched against a parsed method declaration, given type
 * variables keyed by string.
 */
package pl.calteza.interfacer.model.ref;

import com.github.javaparser.ast.body.MethodDeclaration;

import java.util.Map;

import pl.calteza.interfacer.model.tv.TypeVariableReference;

public interface MethodReference {

    String getName();

    Map<String, String> matches(MethodDeclaration methodDeclaration, Map<String, TypeVariableReference> typeVariables);
}
