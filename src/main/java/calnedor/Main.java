/*
 * Declares an empty entry point; main ignores its arguments and returns at once.
 */
package calnedor;

public class Main {

    public static void main(String[] args) {
    }
}
