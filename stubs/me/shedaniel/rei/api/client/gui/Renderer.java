// Stand-in for REI's Renderer: something REI can draw.
package me.shedaniel.rei.api.client.gui;

public interface Renderer {}
