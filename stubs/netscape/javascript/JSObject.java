/*
 * Stand-in for the Java Plug-in's LiveConnect class (the browser's, not this program's): the
 * page's JavaScript window as the applet sees it. The stand-in browser (stubs/Browser.java) makes
 * the page's AppletContext a JSObject, so getWindow hands the applet the page it lives on.
 */
package netscape.javascript;

import java.applet.Applet;

/**
 * The real class also has eval, getMember and setMember.
 */
public abstract class JSObject {

    /** Calls the page's JavaScript function methodName with args. */
    public abstract Object call(String methodName, Object[] args) throws JSException;

    /** The window of the page that holds applet. */
    public static JSObject getWindow(Applet applet) throws JSException {
        Object context = applet.getAppletContext();
        if (!(context instanceof JSObject))
            throw new JSException("the applet is not on a page with JavaScript");
        return (JSObject) context;
    }
}
