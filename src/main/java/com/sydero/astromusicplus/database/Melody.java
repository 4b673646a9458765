package com.sydero.astromusicplus.database;

/**
 * One saved loop: its name, the grid as JSON text, the sound pack, the step delay in ms (as
 * text) and the path of its preview image. id is the database row, 0 until the melody is stored.
 */
public class Melody {

    private long id;
    private String name;
    private String melody;
    private String melodyPack;
    private String delay;
    private String imagePath;

    public Melody() {
    }

    public Melody(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMelody() {
        return melody;
    }

    public void setMelody(String melody) {
        this.melody = melody;
    }

    public String getMelodyPack() {
        return melodyPack;
    }

    public void setMelodyPack(String melodyPack) {
        this.melodyPack = melodyPack;
    }

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
