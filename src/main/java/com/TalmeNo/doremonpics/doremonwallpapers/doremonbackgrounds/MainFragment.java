/*
 * Shows a two-column grid of wallpapers bundled as drawables and opens a preview dialog on each
 * tap, from which the picture can be set as the wallpaper, saved to Downloads or shared.
 * onCreateView builds the RecyclerView, asks for storage permissions and binds an
 * ImageGalleryAdapter over the list from imagesGetSet.gets(). Each item's url is a drawable name,
 * turned into a resource id with getIdentifier both when a thumbnail is bound and when a tile is
 * tapped. The tap counter and the interstitial live on the fragment, so every tile and holder
 * shares one ad cycle.
 */
package com.TalmeNo.doremonpics.doremonwallpapers.doremonbackgrounds;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUriExposedException;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainFragment extends Fragment {
        /**
         * Created on the tap that brings count to 1 and read on the tap that brings it to 3, so it
         * stays null until the first tile tap of the fragment's life.
         */
        private InterstitialAd mInterstitialAd;
            /**
             * Tap counter shared by all tiles; it runs 1, 2, 3 and is then reset to 0, so the
             * fourth tap starts a new cycle.
             */
            int count=0;
            @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView=inflater.inflate(R.layout.fragment_view, container, false);
                        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),2);
                        RecyclerView recyclerView=rootView.findViewById(R.id.rv_images);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(gridLayoutManager);
            // Write and read permissions are requested separately with request codes 1 and 2; the
            // grid is set up right away without waiting for the user's answer.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},2);
            // The activity is passed in because the adapter uses it for resources, dialogs, toasts
            // and ads; gets() supplies 90 entries.
            ImageGalleryAdapter adapter=new ImageGalleryAdapter(getActivity(),imagesGetSet.gets());
                        recyclerView.setAdapter(adapter);
                           return rootView;
        }
        /**
         * Inner, not static, so its holders can change the fragment's count and mInterstitialAd
         * and call the fragment's getResources and getLayoutInflater.
         */
        class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.MyViewHolder>
    {
        /**
         * Scratch field holding only the item bound most recently; onBindViewHolder writes it and
         * getImage reads it.
         */
        private imagesGetSet boundImage;
        Activity activity;
        private imagesGetSet[] allImages;
        public ImageGalleryAdapter(Activity activity, imagesGetSet[] allImages)
                    {
                        this.activity=activity;
                        this.allImages = allImages;
                    }
                    /**
                     * The click listener is attached once, in the constructor, and looks up its
                     * item at click time, so a recycled holder opens the picture it currently
                     * shows.
                     */
                    class MyViewHolder extends RecyclerView.ViewHolder
                    {
                        public ImageView mPhotoImageView;
                        public MyViewHolder(View itemView)
                        {
                            super(itemView);
                             mPhotoImageView=itemView.findViewById(R.id.gimage);
                            mPhotoImageView.setClickable(true);
                            mPhotoImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Interstitial is loaded on the first tap and shown on the third
                                    count++;
                                    // Only the first tap of a cycle creates and starts loading an
                                    // ad, which gives it the second and third taps to finish
                                    // before it is needed.
                                    if(count==1){
                                        mInterstitialAd=new InterstitialAd(activity);
                                        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                                        AdRequest adRequest = new AdRequest.Builder()

                                                .build();
                                        mInterstitialAd.loadAd(adRequest);
                                    }
                                // On the third tap the ad is shown if it has loaded, otherwise
                                // only a log line is written; either way the cycle resets, and the
                                // preview below still opens.
                                if(count==3){
                                    if(mInterstitialAd.isLoaded()){
                                        mInterstitialAd.show();
                                    }else{
                                        Log.d("TAG","The interstitial wasn't loaded yet.");
                                    }
                                    count=0;}
                                    // getAdapterPosition gives the holder's current position, not
                                    // the one it was created at.
                                    final imagesGetSet wallpaper = allImages[getAdapterPosition()];
                                    // Resolves the drawable by name, e.g. "l5" to R.drawable.l5;
                                    // getIdentifier returns 0 if no drawable has that name. The id
                                    // is final so the three button listeners below can capture it.
                                    final int resourceId=getResources().getIdentifier(wallpaper.getUrl(),"drawable",activity.getPackageName());
                                    AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(activity);
                                    // Inflated with a null parent because the dialog supplies the
                                    // window the preview goes into.
                                    View previewView = getLayoutInflater().inflate(R.layout.fullpreviewimage,null);
                                    ImageView imageView=previewView.findViewById(R.id.full_imageView);
                                    imageView.setImageResource(resourceId);
                                    ImageButton backbutton=previewView.findViewById(R.id.imageButton);
                                    Button btn_setwallpaper=previewView.findViewById(R.id.button);
                                    Button btn_savewallpaper=previewView.findViewById(R.id.button2);
                                    Button sharebtn=previewView.findViewById(R.id.button3);


                                    dialogBuilder.setView(previewView);
                                  final AlertDialog box=dialogBuilder.create();
                                    // A transparent window background keeps the dialog's default
                                    // frame from showing around the preview layout.
                                    box.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    box.show();
                                    // Back only closes the dialog; nothing is set, saved or
                                    // shared.
                                    backbutton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                              box.dismiss();
                                        }
                                    });
                                    btn_setwallpaper.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            WallpaperManager wm=WallpaperManager.getInstance(activity);
                                            try{

                                            // The drawable is stretched to the screen's exact
                                            // pixel size without keeping its aspect ratio: a
                                            // 1000x1000 image on a 1080x1920 display becomes
                                            // 1080x1920. Passing true turns on filtering for the
                                            // scaling.
                                            DisplayMetrics ds=new DisplayMetrics();
                                        activity.getWindowManager().getDefaultDisplay().getMetrics(ds);
                                            int height=ds.heightPixels;
                                            int width=ds.widthPixels;
                                            wm.setBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.getResources(),resourceId),width,height,true));
                                            Toast.makeText(activity, "WallPaper Successfully Set", Toast.LENGTH_SHORT).show();
                                                box.dismiss();


                                        }catch(IOException e){
                                            // An IOException from setBitmap is only printed; no
                                            // toast appears and the dialog stays open.
                                            e.printStackTrace();
                                        }
                                        }
                                    });
                                    btn_savewallpaper.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // "hh" is the 12-hour field with no AM/PM marker, so
                                            // the stamp has 14 digits and a save at 02:00 and one
                                            // at 14:00 carry the same hour digits.
                                            String timeStamp = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
                                            // A title of "Doremon 5" gives "Doremon 5" followed by
                                            // the 14-digit stamp and ".jpg", spaces included.
                                            String imageFileName = wallpaper.getTitle() + timeStamp + ".jpg";
                                            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), imageFileName);
                                            try {
                                                // Decodes at full size and writes JPEG at quality
                                                // 100 into the public Downloads directory.
                                                FileOutputStream outStream = new FileOutputStream(file);
                                                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resourceId);
                                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                                                Toast.makeText(activity, "Wallpaper saved on your device", Toast.LENGTH_SHORT).show();
                                                outStream.flush();
                                                outStream.close();

                                            } catch (FileNotFoundException e) {
                                                // Reached when the file can't be opened for writing,
                                                // e.g. without storage permission; returning here
                                                // skips the media scan and keeps the dialog open.
                                                e.printStackTrace();
                                                Toast.makeText(activity, "Wallpaper could not be saved", Toast.LENGTH_SHORT).show();
                                                return;
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                Toast.makeText(activity, "Wallpaper could not be saved", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            // Asks the media scanner to index the file so gallery
                                            // apps list it. A failed write returns above, so only
                                            // a written file is scanned.
                                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            intent.setData(Uri.fromFile(file));
                                            activity.sendBroadcast(intent);
                                        box.dismiss();
                                        }
                                    });
                                    sharebtn.setOnClickListener(new View.OnClickListener() {
                                        @TargetApi(Build.VERSION_CODES.N)
                                        @Override
                                        public void onClick(View view) {
                                            // Asks for write permission again but carries on at
                                            // once, whatever the answer.
                                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                                            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resourceId);
                                            Intent intent = new Intent(Intent.ACTION_SEND);
                                            intent.setType("image/jpeg");
                                            // The read grant lets the app chosen in the chooser
                                            // open the content URI built below.
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                            File f = null;
                                            try {
                                                // The same fixed name in the external storage root
                                                // is used for every share, so each share overwrites
                                                // the previous file.
                                                f = new File(Environment.getExternalStorageDirectory() + File.separator + "ImageDemo.jpg");
                                                f.createNewFile();
                                                FileOutputStream fo = new FileOutputStream(f);
                                                fo.write(bytes.toByteArray());
                                                fo.close();
                                                // The authority is the package name plus ".provider"
                                                // and must match a FileProvider declared with that
                                                // authority; FileProvider throws
                                                // IllegalArgumentException if the file's path is not
                                                // covered by that provider's configured paths.
                                                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName()+".provider", f);
                                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                                activity.startActivity(Intent.createChooser(intent, "Share Image"));
                                            }catch (IOException e) {
                                                e.printStackTrace();
                                                Toast.makeText(activity, "Image could not be shared", Toast.LENGTH_SHORT).show();
                                                return;
                                            } catch (FileUriExposedException e) {
                                                e.printStackTrace();
                                            }
                                            box.dismiss();

                                        }
                                    });



                                }
                            });
                        }
                    }

                    /**
                     * Inflates one grid tile without attaching it; the RecyclerView adds it
                     * itself.
                     */
                    public ImageGalleryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
                    {
                        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.gliderlayout,parent,false);
                        return new MyViewHolder(itemView);
                    }
        /**
         * boundImage must be set before getImage() is called, because getImage() reads it.
         */
        public void onBindViewHolder(ImageGalleryAdapter.MyViewHolder holder, final int position)
                    {
                        // The per-item lookup goes through boundImage because getImage takes no
                        // position.
                        boundImage=allImages[position];
                          // Glide gets the resource id and ties the request to the activity's
                          // lifecycle, so loads stop when the activity is destroyed.
                          Glide.with(activity)
                                .load(getImage())
                                .into(holder.mPhotoImageView);
                    }
        /**
         * Resource id of the drawable named by boundImage's url, or 0 if there is none.
         */
        public int getImage()
        {
            return activity.getResources().getIdentifier(boundImage.getUrl(), "drawable",activity.getPackageName()) ;
        }
        @Override
            public int getItemCount ()
                    {
                        // Fixed at the length of the array passed in, 90 from gets(), since the
                        // adapter never adds or removes items.
                        return allImages.length;
              }
       }
 }
