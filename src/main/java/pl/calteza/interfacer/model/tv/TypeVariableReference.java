/*
 * Pairs a reflection TypeVariable with a parsed JavaParser TypeParameter.
 */
package pl.calteza.interfacer.model.tv;

import com.github.javaparser.ast.type.TypeParameter;

import java.lang.reflect.TypeVariable;

public class TypeVariableReference {

    /**
     * Raw TypeVariable; both fields are final and package-visible, so classes in this package can
     * read them directly.
     */
    final TypeVariable typeVariable;
    final TypeParameter typeParameter;

    /**
     * Stores both arguments without checks, so either may be null.
     */
    public TypeVariableReference(TypeVariable typeVariable, TypeParameter typeParameter) {
        this.typeVariable = typeVariable;
        this.typeParameter = typeParameter;
    }

    public TypeVariable getTypeVariable() {
        return typeVariable;
    }

    public TypeParameter getTypeParameter() {
        return typeParameter;
    }

}
