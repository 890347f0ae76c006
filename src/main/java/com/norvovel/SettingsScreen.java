/*
 * Shows the settings screen: a title and body text read from a per-language file, two mutually
 * exclusive buttons that set Controller.type to gyro or right-hand touch control, a button that
 * returns to the menu, and two gear sprites. The constructor lets Screen compute the play area
 * before initialize, which sizes everything from SCREEN_WIDTH and SCREEN_HEIGHT. update handles
 * Back and taps and turns the gears, and present draws the frame and then calls sleep.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public class SettingsScreen extends Screen 
{
	
	BitmapFont font;
	SpriteBatch spriteBatch;
	static FileHandle handle;
	public String texttitle,textcontent;
	public static float fontscale;
	BodyButton btnnext,btngyro,btntouch;
	private Body settbig,settsmall;
	
	public void initialize()
	{
		// The font scales against a 480-pixel-high play area; a 960-pixel area gives fontscale 2,
		// so the font is drawn at scale 1.
		fontscale=SCREEN_HEIGHT/480f;
		// The folder name is built from Main.language.
		handle=Gdx.files.internal("data/txt/UI/texts-"+Main.language+"/settings.txt");
		textcontent=handle.readString();
		// StringBB drops empty lines, so the first non-empty line becomes the title and the
		// remaining lines are joined with CRLF into the body; blank lines in the file do not reach
		// the screen.
		StringBB tsbb=new StringBB(textcontent);
		texttitle=tsbb.substrings.get(0);
		textcontent="";
		for (int i=1;i<tsbb.substrings.size;i++)
		{
			textcontent+=tsbb.substrings.get(i)+"\r\n";	
		}
		font = new BitmapFont(Gdx.files.internal("data/txt/font.fnt"),false);
		font.setScale(fontscale*0.5f);
		this.spriteBatch = new SpriteBatch();
		
		// The return button sits at the bottom centre, raised by 7.5% of the width.
		this.btnnext=new BodyButton(SCREEN_WIDTH/2,SCREEN_WIDTH*0.075f);
		this.btngyro=new BodyButton(SCREEN_WIDTH*0.85f,SCREEN_HEIGHT*0.53f,1);
		this.btntouch=new BodyButton(SCREEN_WIDTH*0.85f,SCREEN_HEIGHT*0.45f,1);
		// Any other control type leaves both buttons unselected.
		if (Controller.type==Controller.TYPE_GYRO)
		{
			btngyro.state=1;
		}
		if (Controller.type==Controller.TYPE_CONTROL_RIGHT)
		{
			btntouch.state=1;
		}
		// Each gear is a Body whose only frame list, in state 0, holds the SETTING texture. It is
		// square, 15% of the width for the big gear and 8% for the small one, and the small gear
		// starts turned 22.5 degrees.
		settbig=new Body(SCREEN_WIDTH*0.51f,SCREEN_HEIGHT*0.71f)
		{};
		settbig.setconstangle(0f);
		settbig.avatars.add(new Array<>());
		settbig.avatars.get(0).add(Textures.SETTING);
		settbig.width=SCREEN_WIDTH*0.15f;
		settbig.height=settbig.width;
		
		settsmall=new Body(SCREEN_WIDTH*0.58f,SCREEN_HEIGHT*0.75f)
		{};
		settsmall.setconstangle(180f/8f);
		settsmall.avatars.add(new Array<>());
		settsmall.avatars.get(0).add(Textures.SETTING);
		settsmall.width=SCREEN_WIDTH*0.08f;
		settsmall.height=settsmall.width;
	}
	
	public SettingsScreen(Game game) 
	{
		super(game);
		initialize();
 
	}

	@Override
	public void update(float dt) 
	{
	        // Both Back and the return button open a new MenuScreen on list 0.
	        if (Gdx.input.isKeyPressed(Keys.BACK))
	        {
	        	game.setScreen(new MenuScreen(game));
	        }
	       
	        if (Gdx.input.justTouched())
	        {
	        	if (btnnext.isinside(Gdx.input.getX(),Gdx.input.getY(),true))
	        	{
	        		game.setScreen(new MenuScreen(game));
	        	}
	        	if (btngyro.isinside(Gdx.input.getX(),Gdx.input.getY(),true))
	        	{
	        		// Tapping the button already selected does nothing. Selecting one clears the
	        		// other, so no more than one shows state 1.
	        		if (btngyro.state==0)
	        		{
	        			btntouch.state=0;
	        			btngyro.state=1;
	        			Controller.type=Controller.TYPE_GYRO;
	        		}
	        	}
	        	if (btntouch.isinside(Gdx.input.getX(),Gdx.input.getY(),true))
	        	{
	        		if (btntouch.state==0)
	        		{
	        			btntouch.state=1;
	        			btngyro.state=0;
	        			Controller.type=Controller.TYPE_CONTROL_RIGHT;
	        		}
	        	}
	        	
	        }
	        // the two gears spin in opposite directions
	        settbig.angle-=2f*60f*dt;
	        // The big gear turns at -120 degrees a second and the small one at +360. The while
	        // loops wrap each angle back into 0 to 360 even after a long frame: -5 becomes 355.
	        while (settbig.angle<0f)
	        {
	        	settbig.angle+=360f;
	        }
	        settsmall.angle+=1f*360f*dt;
	        while (settsmall.angle>360f)
	        {
	        	settsmall.angle-=360f;
	        }
	     
		
	}

	@Override
	public void present(float deltaTime) 
	{
		GL10 gl = Gdx.graphics.getGL10(); 
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT); 
		
		spriteBatch.begin();
		spriteBatch.draw(Textures.SPACE, START_X, START_Y, SCREEN_WIDTH, SCREEN_HEIGHT);
		// Resets the batch tint so the sprites drawn after this appear in their own colours.
		spriteBatch.setColor(Color.WHITE);
		// This overload rotates the gear by its angle about its centre (origin at half its width
		// and height) at scale 1.
		spriteBatch.draw(settbig.avatars.get(settbig.state).get(settbig.avatarcurrentnum),START_X+settbig.x-settbig.width/2f,START_Y+settbig.y-settbig.height/2f, settbig.width/2f, settbig.height/2f, settbig.width, settbig.height,1f,1f, settbig.angle);
		spriteBatch.draw(settsmall.avatars.get(settsmall.state).get(settsmall.avatarcurrentnum),START_X+settsmall.x-settsmall.width/2f,START_Y+settsmall.y-settsmall.height/2f, settsmall.width/2f, settsmall.height/2f, settsmall.width, settsmall.height,1f,1f, settsmall.angle);
		
		// The text panel covers the area above the bottom 10%. The title is centred within 90% of
		// the width near the top, and the body is left-aligned from 62% of the height.
		spriteBatch.draw(Textures.TEXTBACK,START_X+SCREEN_WIDTH*0f,START_Y+SCREEN_HEIGHT*0.1f,SCREEN_WIDTH,SCREEN_HEIGHT*0.9f);
		font.drawWrapped(spriteBatch, texttitle, START_X+SCREEN_WIDTH*0.05f, START_Y+SCREEN_HEIGHT*0.92f, SCREEN_WIDTH*0.9f, HAlignment.CENTER);
		font.drawWrapped(spriteBatch, textcontent, START_X+SCREEN_WIDTH*0.05f, START_Y+SCREEN_HEIGHT*0.62f, SCREEN_WIDTH*0.88f, HAlignment.LEFT);
		spriteBatch.draw(btnnext.avatars.get(btnnext.state).get(btnnext.avatarcurrentnum),START_X+btnnext.x-btnnext.width/2f,START_Y+btnnext.y-btnnext.height/2f, btnnext.width, btnnext.height);
		spriteBatch.draw(btngyro.avatars.get(btngyro.state).get(btngyro.avatarcurrentnum),START_X+btngyro.x-btngyro.width/2f,START_Y+btngyro.y-btngyro.height/2f, btngyro.width, btngyro.height);	
		spriteBatch.draw(btntouch.avatars.get(btntouch.state).get(btntouch.avatarcurrentnum),START_X+btntouch.x-btntouch.width/2f,START_Y+btntouch.y-btntouch.height/2f, btntouch.width, btntouch.height);
		spriteBatch.end();
		sleep();
		
	}

	@Override
	public void pause() 
	{
		
	}

	@Override
	public void resume() 
	{
		
	}

	@Override
	public void dispose() 
	{
		// This screen's own batch hides the one Screen made, so both are released.
		spriteBatch.dispose();
		super.spriteBatch.dispose();
		font.dispose();
	}

}
