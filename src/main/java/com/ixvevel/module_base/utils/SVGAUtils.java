package com.ixvevel.module_base.utils;

import android.content.Context;
import android.util.Log;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;

/**
 * Plays SVGA animations from URLs one after another; the head of stringList is always the item
 * currently loading or playing.
 */
public class SVGAUtils {
     private    Context context;

    public SVGAUtils(Context context, SVGAImageView svgaImage) {
        this.context = context;
        this.svgaImage = svgaImage;

    }

    private    SVGAImageView svgaImage;

    private   SVGAParser parser;

    private   ArrayList<String> stringList;


    public interface StopListener{
        void stopResult();
    }

    private    StopListener stopListener;




    /**
     * Must be called before startAnimator, which uses the list and parser created here. The same
     * loop count num is used for every queued item.
     */
    public void initAnimator(final int num){
        parser = new SVGAParser(context);
        stringList=new ArrayList<>();
        svgaImage.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                Log.e("setCallback","onPause");
            }

            @Override
            public void onFinished() {
                Log.e("setCallback","onFinished");
                // Drop the finished animation and play the next queued one, if any
                if((stringList!=null)&&(stringList.size()>0)){
                    // The head is the animation that just finished, so it is removed before the
                    // next one is parsed.
                    stringList.remove(0);
                    if (stringList!=null&&stringList.size()>0){
                        try {
                            parseSVGA(num);
                        }catch (Exception e){

                        }

                    }else {
                        stopSVGA();
                    }

                }else {
                    stopSVGA();
                }
            }


            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onRepeat() {
                // Throws if clearSVGA has already set stringList to null.
                Log.e("setCallback","onRepeat="+stringList.size());
            }
        });
    }

    public void startAnimator(String url,int num){
                // Queue the url; playback starts only when nothing else is queued
                stringList.add(stringList.size(),url);
                // A size of one means nothing else is loading or playing, so playback starts now;
                // otherwise onFinished picks this url up later.
                if (stringList.size()==1){
                    parseSVGA(num);
                }
    }


    public  void stopSVGA() {
        // The animation is stopped only when nothing is left in the queue.
        if (svgaImage.isAnimating()&&stringList.size()==0) {
            svgaImage.stopAnimation();
        }
    }


    private void parseSVGA(final int num) {
        if (stringList.size()>0){
            try {
                // A malformed url throws here and is swallowed, leaving it at the head, so later
                // urls wait behind it until clearSVGA.
                URL url = new URL(stringList.get(0));
                parser.parse(url, new SVGAParser.ParseCompletionCallback() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoItem) {
                        svgaImage.setVideoItem(svgaVideoItem);
                        svgaImage.setLoops(num);
                        svgaImage.startAnimation();
                    }
                    @Override
                    public void onError() {
                        // A url that fails to parse is dropped and the next one is tried, so one
                        // bad url does not stall the queue.
                        if (stringList.size()>0){
                            stringList.remove(0);
                            parseSVGA(num);
                        }else {
                            stopSVGA();
                        }
                    }
                });
            }catch (Exception e){

            }
        }else {
            stopSVGA();
        }

    }


    /**
     * After this call, startAnimator and stopSVGA throw until initAnimator runs again.
     */
    public  void clearSVGA(){
        parser=null;
        stringList.clear();
        stringList=null;
        svgaImage.stopAnimation();
        svgaImage.clearAnimation();

    }

}
