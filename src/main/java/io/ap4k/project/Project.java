package io.ap4k.project;

/**
 * The project that a config belongs to.
 */
public class Project {
}
