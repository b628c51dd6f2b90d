// Stand-in for the outside com.calnevel cloud framework: start-argument preprocessing before Spring starts.
package com.calnevel.cloud;

public final class ServerApplication {

    private ServerApplication() {
    }

    /**
     * Copies each {@code --key=value} argument into a system property not set yet, so that code reading system
     * properties before the context exists sees the same values. The array itself is returned unchanged.
     */
    public static String[] argsHandle(String[] args) {
        if (args == null) {
            return new String[0];
        }
        for (String arg : args) {
            if (arg != null && arg.startsWith("--") && arg.indexOf('=') > 2) {
                int eq = arg.indexOf('=');
                String key = arg.substring(2, eq);
                if (System.getProperty(key) == null) {
                    System.setProperty(key, arg.substring(eq + 1));
                }
            }
        }
        return args;
    }
}
