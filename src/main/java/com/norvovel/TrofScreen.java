/*
 * Shows the award list. initialize loads the title text, builds fourteen award bodies and a
 * continue button, and update opens TrofChildScreen for a tapped earned award or goes back to
 * MenuScreen. Whether an award is earned comes from a static map from award index to a threshold,
 * which other code also reads through istrofpresent and gettrofs; both rebuild the map when it is
 * null or empty. Earned awards get the coloured icon and hint 1, the rest get a grey icon and hint
 * 0, and only bodies with hint 1 respond to taps.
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
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;
import java.util.Map;

public class TrofScreen extends Screen{
	Array<Body> trofs;
	SpriteBatch spriteBatch;
	BitmapFont font;
	/**
	 * Keys run from 0 to 13 with no gaps and match the order of bodies in trofs; gettrofs depends
	 * on this, because it looks keys up by counting from 0 to size().
	 */
	static Map<Integer, Integer> maptrof;//Соответствие наград и условий их получения
	static FileHandle handle;
	public String texttitle;//текст заголовка слоя	
	public static float fontscale;
	BodyButton btnnext;//кнопка продолжить
	
	//по номеру приза возвращает получил ли его игрок
	public static boolean istrofpresent(Integer numtrof){
		if (maptrof==null) initmaptrof();
		else if (maptrof.isEmpty()) initmaptrof();
		Integer t=maptrof.get(numtrof);
		// A value above 1000 encodes a maxcoma threshold: key 2 maps to 1009, so it is earned once
		// UIClass.maxcoma exceeds 9, while key 0 maps to 2 and needs UIClass.maxUFO above 2. Both
		// comparisons are strict.
		if(t>1000){
			if (UIClass.maxcoma>t-1000) return true;
			else return false;
		}
		else {
			if (UIClass.maxUFO>t) return true;
			else return false;
		}
	}	
	
	//инициализация карты
	private static void initmaptrof(){		
		//заполнение массив 
		maptrof=new HashMap<Integer, Integer>();
		//значение больше 1000 - условие по maxcoma (за вычетом 1000), иначе - по maxUFO
		maptrof.put(0, 2);//двухцветный		
		
		maptrof.put(1, 9);//эксперт и новичок
		maptrof.put(2, 1009);
		
		maptrof.put(3, 16);//четырехцветный
		maptrof.put(4, 1016);
		
		maptrof.put(5, 25);//пятый уровень
		maptrof.put(6, 1029);
		
		maptrof.put(7, 36);//шестой уровень
		maptrof.put(8, 1036);
		
		maptrof.put(9, 38);//скоростной		
		maptrof.put(10, 1038);
		
		maptrof.put(11, 1043);//рекордсмен
		
		maptrof.put(12, 55);//десятый уровень
		maptrof.put(13, 1055);
	}
	
	//создание приза
	private void addtrof(float argx, float argy){
		// After this add, the new body's index is trofs.size-1, and that index is also the map key
		// and the texture index, so bodies must be added in award order.
		trofs.add(new Body(argx, argy){});
		trofs.get(trofs.size-1).setconstangle(0);
		trofs.get(trofs.size-1).avatars.add(new Array<TextureRegion>());
		if (istrofpresent(trofs.size-1)){	
			trofs.get(trofs.size-1).avatars.get(0).add(Textures.TROFREGIONS.get(trofs.size-1));
			trofs.get(trofs.size-1).hint=1;}
		else {
			trofs.get(trofs.size-1).avatars.get(0).add(Textures.TROFGRAYREGIONS.get(trofs.size-1));
			trofs.get(trofs.size-1).hint=0;}	
		trofs.get(trofs.size-1).width=SCREEN_WIDTH*0.2f;
		trofs.get(trofs.size-1).height=trofs.get(trofs.size-1).width;
	}
	
	//список наград, условие получения которых совпадает с заданным значением
	public static Array<Integer> gettrofs(Integer arglevel){
		if (maptrof==null) initmaptrof();
		else if (maptrof.isEmpty()) initmaptrof();
		Array<Integer> temp=new Array<Integer>();
		// Collects every award whose threshold equals arglevel exactly, e.g. 1016 gives [4] and 9
		// gives [1]; a value with no match gives an empty array.
		for (Integer i=0;i<maptrof.size();i++){
			if (maptrof.get(i).equals(arglevel)){
			temp.add(i);}
		};
		return temp;
	}
	
	public void initialize(){
		//установка масштаба шрифта
		fontscale=SCREEN_HEIGHT/480.0f;
		
		//загрузка тескта заголовка
		handle=Gdx.files.internal("data/txt/UI/texts-"+Main.language+"/trof.txt");
		texttitle=handle.readString();
		
		//шрифт для текста
		font=new BitmapFont(Gdx.files.internal("data/txt/font.fnt"), false);
		font.setScale(fontscale*0.5f);
		
		//объект для рисования
		spriteBatch = new SpriteBatch();		
		
		// Called unconditionally here, so each new list screen rebuilds the map before addtrof
		// queries it.
		initmaptrof();		
		
		//кнопка продолжить
		btnnext=new BodyButton(SCREEN_WIDTH/2, Screen.SCREEN_WIDTH*0.075f, 2);
		
		trofs=new Array<Body>();	
		for (int i=0;i<3;i++){
			for (int j=0;j<4;j++){
				// Columns i sit at 0.25, 0.5 and 0.75 of the width and rows j at 0.2, 0.35, 0.5
				// and 0.65 of the height; the index is i*4+j, so column 0 holds awards 0 to 3
				// going upward, and the two calls below become awards 12 and 13 at 0.8 of the
				// height.
				addtrof(SCREEN_WIDTH*0.5f+(i-1)*0.25f*SCREEN_WIDTH, SCREEN_HEIGHT*0.05f+SCREEN_HEIGHT*0.15f*(1+ j));	
			}
		}		
		//наградка эксперт
		addtrof(SCREEN_WIDTH*0.5f-SCREEN_WIDTH*0.125f, SCREEN_HEIGHT*0.8f);
		
		//наградка новичок
		addtrof(SCREEN_WIDTH*0.5f+SCREEN_WIDTH*0.125f, SCREEN_HEIGHT*0.8f);
	}	
	
	public TrofScreen(Game game) {
		super(game);
		initialize();
	}
	
	@Override
	public void update(float deltaTime) {
		if (Gdx.input.isKeyPressed(Keys.BACK)){
			game.setScreen(new MenuScreen(game,1));}
		if (Gdx.input.justTouched()){
			if (btnnext.isinside(Gdx.input.getX(), Gdx.input.getY(), true)){
				game.setScreen(new MenuScreen(game,1));}
			//возможность открыть сообщение
			for (int i = 0;i<trofs.size;i++){
				// Only earned awards (hint 1) open the detail page, and the body index is passed
				// on as the award number.
				if ((trofs.get(i).isinside(Gdx.input.getX(), Gdx.input.getY(), true))&&(trofs.get(i).hint==1)) 
					game.setScreen(new TrofChildScreen(game,i));
			}
			return;
		}		
	}

	@Override
	public void present(float deltaTime) {
		Gdx.graphics.getGL10().glClear(GL10.GL_COLOR_BUFFER_BIT);	
				
			spriteBatch.begin();											
			//рисуем фон              
			spriteBatch.draw(Textures.SPACE, Screen.START_X, Screen.START_Y, SCREEN_WIDTH, SCREEN_HEIGHT);
			spriteBatch.setColor(Color.WHITE);	
		
			spriteBatch.draw(Textures.TEXTBACK, Screen.START_X+SCREEN_WIDTH*0.0f, Screen.START_Y+SCREEN_HEIGHT*0.1f, 
					SCREEN_WIDTH, SCREEN_HEIGHT*0.9f);
			
			//формирование решетки
			for (int i=0;i<3;i++){
				for (int j=0;j<3;j++){
					// Nine grey squares with a side of 0.24 width are rotated about their centre
					// (origin 0.12 width) by (i+j)*360/6 in integer degrees, giving 0, 60, 120,
					// 180 or 240.
					spriteBatch.draw(Textures.GRAYRECT,  Screen.START_X+SCREEN_WIDTH*0.3f+SCREEN_WIDTH*i*0.12f,  Screen.START_Y+SCREEN_HEIGHT*0.75f-SCREEN_WIDTH*j*0.12f,  
							SCREEN_WIDTH*0.12f ,  SCREEN_WIDTH*0.12f, SCREEN_WIDTH*0.24f,  SCREEN_WIDTH*0.24f, 1, 1, 
							(i+j)*360/6);
				}
			}
			// One more square sits half a column right of the middle column and one row below the
			// grid, rotated 180 degrees.
			spriteBatch.draw(Textures.GRAYRECT,  Screen.START_X+SCREEN_WIDTH*0.3f+SCREEN_WIDTH*1.5f*0.12f,  Screen.START_Y+SCREEN_HEIGHT*0.75f-SCREEN_WIDTH*3f*0.12f,  
					SCREEN_WIDTH*0.12f ,  SCREEN_WIDTH*0.12f, SCREEN_WIDTH*0.24f,  SCREEN_WIDTH*0.24f, 1, 1, 
					180);
			//рисование наград
			for (int i = 0;i<trofs.size;i++){
				// Drawn after the grid so the icons sit on top; positions are centres, hence the
				// half-size offsets.
				spriteBatch.draw(trofs.get(i).avatars.get(0).get(0),  Screen.START_X+trofs.get(i).x - trofs.get(i).width/2,  Screen.START_Y+trofs.get(i).y - trofs.get(i).height/2,  
							trofs.get(i).width ,  trofs.get(i).height);				
			}	

			//рисование заголовка
			font.drawWrapped(spriteBatch ,texttitle, Screen.START_X+SCREEN_WIDTH*0.05f, Screen.START_Y+SCREEN_HEIGHT*0.92f, 
					SCREEN_WIDTH*0.9f, HAlignment.CENTER);
			
			//рисование кнопки продолжить
			spriteBatch.draw(btnnext.avatars.get(btnnext.state).get(btnnext.avatarcurrentnum),  Screen.START_X+btnnext.x-btnnext.width/2,  
					Screen.START_Y+btnnext.y-btnnext.height/2, btnnext.width, btnnext.height);			

			spriteBatch.end();				
			sleep();	
	}
	@Override
	public void dispose() {
		// This screen's own batch hides the one Screen made, so both are released.
		spriteBatch.dispose();
		super.spriteBatch.dispose();
		font.dispose();
	}
	@Override
	public void pause() {
	
	}
	@Override
	public void resume() {		
	}
}
