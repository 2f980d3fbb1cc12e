/*
 * Empty public class in package c.c that declares no members.
 */
package c.c;

public class H {}
