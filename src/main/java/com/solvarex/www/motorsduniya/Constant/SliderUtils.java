package com.solvarex.www.motorsduniya.Constant;

/**
 * One banner of the home slider: the image it shows and the page a tap opens.
 */
public class SliderUtils {
    private String sliderImageUrl;
    private String sliderUrl;

    public String getSliderImageUrl() {
        return sliderImageUrl;
    }

    public void setSliderImageUrl(String sliderImageUrl) {
        this.sliderImageUrl = sliderImageUrl;
    }

    public String getSliderUrl() {
        return sliderUrl;
    }

    public void setSliderUrl(String sliderUrl) {
        this.sliderUrl = sliderUrl;
    }
}
