/*
 * Marks the muted case of VolumeState and carries no level value.
 */
package app.audio;

public final class MutedVolume extends VolumeState {}
