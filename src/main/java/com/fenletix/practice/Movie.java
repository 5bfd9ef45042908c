/*
 * Plain data holder pairing a movie id with an image id and an audio id, all set by the
 * constructor and exposed through getters and setters.
 */
package com.fenletix.practice;

public class Movie {
	int id;
	int imageId;
	int audioId;
	public Movie(int i, int nImage, int nAudio){
		id = i;
		imageId = nImage;
		audioId = nAudio;
		
	}
	public int getId() {
		return id;
	}
	public void setId(int value) {
		id = value;
	}

	public int getimageId() {
		return imageId;
	}
	public void setimageId(int value) {
		imageId = value;
	}

	public int getAudioId() {
		return audioId;
	}
	public void setAudioId(int value) {
		audioId = value;
	}
	

}
