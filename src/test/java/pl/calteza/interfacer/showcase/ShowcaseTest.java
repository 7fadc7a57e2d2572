/*
 * Parses a small interface, matches it against GenericInterface and checks the generic name built
 * from the bindings. It then checks that changing the type argument of getList's return type makes
 * the match fail.
 */
package pl.calteza.interfacer.showcase;

import com.github.javaparser.StaticJavaParser;

import pl.calteza.interfacer.model.ifc.ReflectIfcResolve;

public class ShowcaseTest {

    public void testMatches() {
        var cls = StaticJavaParser.parse("interface A { String getSingleton(); void setSingleton(String s); java.util.ArrayList<String> getList(); void setList(java.util.List<String> l); }").getInterfaceByName("A").get();
        var ifc = new ReflectIfcResolve(GenericInterface.class);
        assert ifc.getGenericName(ifc.matches(cls)).equals("GenericInterface<java.lang.String>");
        cls.getMethodsByName("getList").get(0).setType("java.util.ArrayList<Integer>");
        assert ifc.matches(cls) == null;
    }

}
