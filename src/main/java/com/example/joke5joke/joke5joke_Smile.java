/*
 * Hosts a joke reader: the activity sets up analytics, update checks, ad and offer-wall SDKs,
 * keeps the screen on, and adds one XpHomeFragment on a fresh start. The fragment stores the
 * 1-based index of the current joke as decimal text in the private file current4.txt. It loads the
 * asset raw/<index>.txt, shows it with an "index/4000" label, and rewrites the file when previous
 * or next is pressed, wrapping at both ends. The shown text goes into the static currentContent,
 * which both the fragment's share button and the activity's share menu item send with a source
 * note appended.
 */
package com.example.joke5joke;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.nd.dianjin.DianJinPlatform;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareImage;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.update.UmengUpdateAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.offers.OffersManager;

import org.apache.http.util.EncodingUtils;

public class joke5joke_Smile extends FragmentActivity {
	private Context mContext;
	/**
	 * Text of the joke on screen; the fragment sets it each time a joke loads, and the share menu
	 * item in onOptionsItemSelected reads it.
	 */
	static String currentContent;
	static String descript = "Android";
	static SHARE_MEDIA testMedia = SHARE_MEDIA.SINA;
	/**
	 * Share controller built once, when the class loads, from the descriptor above and the SOCIAL
	 * request type; only the menu share path configures and opens this one.
	 */
	static UMSocialService controller = UMServiceFactory.getUMSocialService(descript, RequestType.SOCIAL);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MobclickAgent.setDebugMode( true );
		UmengUpdateAgent.update(this);  //auto update
		
		mContext = this;
		
	    //初始化有米广告
	    String publisherID="YOUR_YOUMI_APP_ID";
	    String  appSecret="YOUR_YOUMI_APP_SECRET";
	    boolean IsTestMode=false;
	    // Runs before the fragment is added, so the ad SDK is set up by the time the fragment
	    // builds its AdView and its buttons open the offer walls.
	    AdManager.getInstance(this).init(publisherID, appSecret, IsTestMode);
	    
	    OffersManager.getInstance(this).onAppLaunch();
	    
	    //初始化点金	    
	    //积分墙, id不能传错
        DianJinPlatform.initialize(this, 0,"YOUR_DIANJIN_APP_KEY");
        
        // The flag is passed as both value and mask, so only the keep-screen-on bit changes and
        // the display stays awake while this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	//笑话app
		setContentView(R.layout.activity_singlepane_empty);
		// On recreation, for example after rotation, the fragment manager restores the existing
		// fragment itself; adding one only on a fresh start avoids two stacked copies in
		// root_container_xiao.
		if (savedInstanceState == null) {
			Fragment newFragment = new XpHomeFragment();
			
			getSupportFragmentManager().beginTransaction()
			.add(R.id.root_container_xiao, newFragment).commit();
		}
	}
    @Override
    public void onResume() {
      super.onResume();
      // Analytics session tracking is paired: onResume here and onPause below, both with the
      // activity context.
      MobclickAgent.onResume(mContext);
    }
    @Override
    public void onPause() {
      super.onPause();
      MobclickAgent.onPause(mContext);
    }
    @Override
	protected void onDestroy(){
    	// Releases the DianJin platform set up in onCreate before the activity itself is torn
    	// down.
    	DianJinPlatform.destroy();
    	super.onDestroy();
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		//menu action
		getMenuInflater().inflate(R.menu.activity_smile, menu);
		// Adds the share and help items, with ids Menu.FIRST and Menu.FIRST+2, after the XML menu;
		// onOptionsItemSelected switches on these ids.
		menu.add(Menu.FIRST,Menu.FIRST,1,"分享");
		menu.add(Menu.FIRST,Menu.FIRST+2,2,"说明");
		return true;
	}
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		
		switch (item.getItemId())
		{

			case Menu.FIRST: // menu
				// The cast requires ic_launcher to resolve to a bitmap drawable, whose bitmap
				// becomes the share image.
				BitmapDrawable bd =(BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_launcher);  //image must exist  
				Bitmap bitmap = bd.getBitmap();
				ShareImage image = new ShareImage(mContext, bitmap);
				String to_source = "\n来自app:\nhttp://zhushou.360.cn/detail/index/soft_id/216094?recrefer=SE_D_%E7%AC%91%E5%90%A7%E7%AC%91%E8%AF%9D";
			   	// Shares the joke the fragment loaded last, followed by the source note.
			   	controller.setShareContent(currentContent + to_source);
				controller.setShareImage(image);
				SocializeConfig config = new SocializeConfig();
				// A fresh default SocializeConfig is set here, while the fragment's paths also
				// call setPlatforms on theirs.
				controller.setConfig(config);
				controller.openShare(mContext, false);
				break;
			case Menu.FIRST + 2: // menu
				// dialog 弹出警告或帮助信息
	            String readme = "不同积分级别, 对应不同数量漫画的使用权限: "+"\n"+ "  0~19分, 50张"+"\n"+"  20~39分, 100张"+"\n"+ "  40分以上, 150张"+"\n"+"免费赚积分: 通过下载、安装应用, 可免费赚积分"+"\n"+ "保存漫画: 每张消耗4积分"+"\n"+ "设为墙纸: 每张消耗2积分";
	            // Help dialog with a single confirm button whose listener does nothing, so tapping
	            // it only dismisses the dialog.
	            Dialog dialog = new AlertDialog.Builder(this)
	                .setTitle("搞笑漫画说明")
	                .setMessage(readme)
	                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) {
	                    }
	                })
	                .create();
	            dialog.show();
	            break;
			// These ids are not added in onCreateOptionsMenu; they reach return true, so the event
			// counts as handled with no action.
			case Menu.FIRST + 1: // menu
			case Menu.FIRST + 3: // menu
				break;
			case Menu.FIRST + 4: // menu				
				break;
			default:
				// Any other item, such as entries from the XML menu, is passed to the base class.
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	/**
	 * Builds the joke screen; apart from the counter file, its state lives in locals captured by
	 * the click listeners, so each onCreateView call wires a new set.
	 */
	public static class XpHomeFragment extends Fragment {
		/**
		 * Number of jokes: indexes run from 1 to this value, and both navigation buttons wrap at
		 * its ends.
		 */
		int gtotal_num_int=4000;
		/**
		 * Suffix for the position label, e.g. index 38 shows as 38/4000.
		 */
		String gtotal_num_str = "/" + gtotal_num_int;
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
						
			View rootView = inflater.inflate(R.layout.activity_smile, container,
					false);
			
			//for share	   
			Context mContext = this.getActivity();
			BitmapDrawable bd =(BitmapDrawable) mContext.getResources().getDrawable(R.drawable.ic_launcher);  //image must exist  
			Bitmap bitmap = bd.getBitmap();
			ShareImage image = new ShareImage(mContext, bitmap);
			String descript1 = "Android";
			// Fragment-local controller from the same descriptor and request type as the
			// activity's static one; the share button and navigation listeners below configure and
			// open this one.
			UMSocialService controller = UMServiceFactory.getUMSocialService(descript1, RequestType.SOCIAL);			
			//for ad
			AdView adView = new AdView(mContext, AdSize.SIZE_320x50);				
			String tag="tag";
			TextView jokeText = rootView.findViewById(R.id.text);
			TextView positionText= rootView.findViewById(R.id.tetx2);
			InputStream is = null;   	
			String fn = "current4.txt";
	    	String res="";
			// Existence is checked in the folder that openFileInput/openFileOutput use, so the
			// first-run seed is written only once.
			String FilePath = getActivity().getFilesDir()+"/"+fn;
	    	File f = new File(FilePath);
	    	// First run: seed the counter with 1 so reading starts at raw/1.txt.
	    	if (!f.exists()) {
	    		String str_tmp = "1";
	    		try {
	                FileOutputStream fout =
	                	getActivity().openFileOutput(fn, Context.MODE_PRIVATE);
	                byte[] bytes = str_tmp.getBytes();
	                fout.write(bytes);
	                fout.close();
	                }
	            catch(Exception e){
	                    e.printStackTrace();
	                 }
			}
	    	try {
	            FileInputStream fin = getActivity().openFileInput(fn);
	            // For a local file, available() gives the remaining byte count, so the buffer is
	            // sized to the whole counter text, e.g. two bytes for 38.
	            int length = fin.available();
	            byte [] buffer = new byte[length];
	            fin.read(buffer);
	            res = EncodingUtils.getString(buffer, "UTF-8");
	            fin.close();
	        } catch(Exception e) {
	        	e.printStackTrace();
	        }
	    	// The file must hold only a decimal integer, since parseInt accepts no surrounding
	    	// whitespace or newline.
	    	int current_num_int = Integer.parseInt(res);
	    	AssetManager am = this.getActivity().getAssets();
			try
			{
				String counterStr = String.valueOf(current_num_int);
				// Jokes are assets named by index, e.g. counter 38 opens raw/38.txt.
				String local_url= "raw/"+counterStr+".txt";
				is = am.open(local_url);
			}
			catch (IOException e)
			{
				System.out.println("e = " + e);
				Log.e(tag, e.getMessage());
			}
			ByteArrayOutputStream os = new ByteArrayOutputStream();   
	        byte[] buff = new byte[1024];   
	        int len = 0;
	        try
			{
				// One read into the 1024-byte buffer; len, the byte count it returns, bounds the
				// String built below.
				len = is.read(buff);
				if (len != -1)   
		            os.write(buff, 0, len);
			    os.close(); 
			    is.close();   
			}
			catch (IOException e)
			{
				e.printStackTrace();
			} 	       
	        
	        // Decodes with the platform default charset and publishes the text through the static
	        // field for sharing.
	        currentContent=new String(buff, 0, len);
	        jokeText.setText(currentContent);
	        
	        //for share
	        String to_source = "\n来自app:\nhttp://zhushou.360.cn/detail/index/soft_id/216094?recrefer=SE_D_%E7%AC%91%E5%90%A7%E7%AC%91%E8%AF%9D";
			controller.setShareContent(currentContent + to_source);
			controller.setShareImage(image);
			SocializeConfig config = new SocializeConfig();
			config.setPlatforms();
			controller.setConfig(config);
			
			// Uses the counter text as read from the file, so on first run the label shows 1/4000.
			String positionLabel = res + gtotal_num_str;
			positionText.setText(positionLabel);
			
			final View shareBt = rootView.findViewById(R.id.quick_share_xiao);  
			final Handler handler = new Handler();  
			shareBt.setOnClickListener(new OnClickListener() {  
			    @Override  
			    public void onClick(View v) {  
			        // Disables the button while the share panel opens and re-enables it 1000 ms
			        // later through the handler on the UI thread, so rapid taps do not open the
			        // panel twice.
			        shareBt.setClickable(false);  
			        controller.openShare(mContext, false);  
			        handler.postDelayed(new Runnable() {  
			            @Override  
			            public void run() {  
			                shareBt.setClickable(true);  
			            }  
			        }, 1000);  
			    }  
			}); 
			  
		
	        Button previousButton = rootView.findViewById(R.id.button1);   
			Button nextButton = rootView.findViewById(R.id.button2);
			Button youmiOfferButton = rootView.findViewById(R.id.offer);
			Button dianJinOfferButton = rootView.findViewById(R.id.offer1);
														
			//上一个笑话
	        previousButton.setOnClickListener(new OnClickListener(){
				public void onClick(View v)
				{   
					InputStream is = null;
					String fn = "current4.txt";
			    	String res="";
					try {
			            FileInputStream fin = getActivity().openFileInput(fn);
			            int length = fin.available();
			            byte [] buffer = new byte[length];
			            fin.read(buffer);
			            res = EncodingUtils.getString(buffer, "UTF-8");
			            fin.close();
			        } catch(Exception e) {
			        	e.printStackTrace();
			        }
			    	// Step back one; from joke 1 this gives 0, which wraps to the last joke, 4000.
			    	int current_num_int = Integer.parseInt(res) - 1;
			    	// 从第一个往前翻到最后一个
			    	if(current_num_int==0)
			    	{
			    		current_num_int=gtotal_num_int;
			    	}
					String str_tmp= String.valueOf(current_num_int);
					
					// The new index is written back before the asset loads, so the position
					// survives restarts; MODE_PRIVATE replaces the old contents.
					try {
			                FileOutputStream fout =
			                getActivity().openFileOutput(fn, Context.MODE_PRIVATE);
			                byte[] bytes = str_tmp.getBytes();
			                fout.write(bytes);
			                fout.close();
			                }
			            catch(Exception e){
			                   e.printStackTrace();
			                 }
					AssetManager am = getActivity().getAssets();
					try
					{
						String counterStr = String.valueOf(current_num_int);
						String positionLabel = counterStr + gtotal_num_str;
						// The label changes before the asset is opened, so it shows the new index
						// even if opening fails.
						positionText.setText(positionLabel);
						String  local_url= "raw/"+counterStr+".txt";						
						is = am.open(local_url);
					}
					catch (IOException e)
					{
						System.out.println("e = " + e);
						Log.e(tag, e.getMessage());
					}
					ByteArrayOutputStream os = new ByteArrayOutputStream();   
			        byte[] buff = new byte[1024];   
			        int len = 0;
			        try
					{
						len = is.read(buff);
						if (len != -1)   
				            os.write(buff, 0, len);
					    os.close(); 
					    is.close();   
					}
					catch (IOException e)
					{
						e.printStackTrace();
					} 		            
			        // Replaces the shown joke and the shared currentContent, then points the share
			        // controller at the new text.
			        currentContent=new String(buff, 0, len);
			        jokeText.setText(currentContent);
			        //for share
			        String to_source = "\n来自app:\nhttp://zhushou.360.cn/detail/index/soft_id/216094?recrefer=SE_D_%E7%AC%91%E5%90%A7%E7%AC%91%E8%AF%9D";
					controller.setShareContent(currentContent+to_source);
					controller.setShareImage(image);
					SocializeConfig config = new SocializeConfig();
					config.setPlatforms();
					controller.setConfig(config);
			        				
				}
			});
			//下一个笑话
			nextButton.setOnClickListener(new OnClickListener(){
		
				public void onClick(View v){ 
					InputStream is = null;
					String fn = "current4.txt";
			    	String res="";
					try {
			            FileInputStream fin = getActivity().openFileInput(fn);
			            int length = fin.available();
			            byte [] buffer = new byte[length];
			            fin.read(buffer);
			            res = EncodingUtils.getString(buffer, "UTF-8");
			            fin.close();
			        } catch(Exception e) {
			        	e.printStackTrace();
			        }
			    	int current_num_int = Integer.parseInt(res);
			    	// 从最后一个往后翻回到第一个
			    	if(current_num_int==gtotal_num_int)
			    	{
			    		current_num_int=1;
			    	}
			    	else
			    	{
			    		current_num_int++;
			    	}
					String str_tmp= String.valueOf(current_num_int);
					
					// Same persistence as in the previous-button handler: the counter is saved
					// before the joke loads.
					try {
			                FileOutputStream fout =
			                getActivity().openFileOutput(fn, Context.MODE_PRIVATE);
			                byte[] bytes = str_tmp.getBytes();
			                fout.write(bytes);
			                fout.close();
			                }
			            catch(Exception e){
			                   e.printStackTrace();
			                 }
					AssetManager am = getActivity().getAssets();
					try
					{
						String counterStr = String.valueOf(current_num_int);
						String positionLabel = counterStr + gtotal_num_str;
						positionText.setText(positionLabel);
						String  local_url= "raw/"+counterStr+".txt";						
						is = am.open(local_url);
					}
					catch (IOException e)
					{
						System.out.println("e = " + e);
						Log.e(tag, e.getMessage());
					}
					ByteArrayOutputStream os = new ByteArrayOutputStream();   
			        byte[] buff = new byte[1024];   
			        int len = 0;
			        try
					{
						len = is.read(buff);
						if (len != -1)   
				            os.write(buff, 0, len);
					    os.close(); 
					    is.close();   
					}
					catch (IOException e)
					{
						e.printStackTrace();
					} 		            
			        currentContent=new String(buff, 0, len);
			        jokeText.setText(currentContent);
			        
			        //for share   
			        String to_source = "\n来自app:\nhttp://zhushou.360.cn/detail/index/soft_id/216094?recrefer=SE_D_%E7%AC%91%E5%90%A7%E7%AC%91%E8%AF%9D";
					controller.setShareContent(currentContent + to_source);
					controller.setShareImage(image);
					SocializeConfig config = new SocializeConfig();
					config.setPlatforms();
					controller.setConfig(config);
				}
			});
			
			//积分墙
		    youmiOfferButton.setOnClickListener(new OnClickListener()
		    {
		           
		            public void onClick( View arg0)
		            {
		                // Opens the offer wall, using the hosting activity as its context.
		                OffersManager.getInstance( mContext ).showOffersWall();
		            }
		    });
		    
		    dianJinOfferButton.setOnClickListener(new OnClickListener()
		    {
		    	
		    	public void onClick( View arg0)
		    	{
		    		 // Opens the DianJin offer wall, which follows sensor orientation and uses the
		    		 // blue style.
		    		 DianJinPlatform.showOfferWall(mContext,DianJinPlatform.Oriention.SENSOR, DianJinPlatform.OfferWallStyle.BLUE);
		    	}
		    });

			// The listeners keep updating this view's text widgets through the locals they
			// captured.
			return rootView;

		}
	}
}
