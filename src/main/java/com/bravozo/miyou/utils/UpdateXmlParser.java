/*
 * Reads an update-description XML stream with a pull parser into a FiveStringHolder: version goes
 * to first, description to second, url to third and forceUpdate to fifth, while fourth is never
 * set. Tags are matched by name at any depth, so a repeated tag overwrites the earlier value. A
 * missing tag leaves that field at the holder's default, and closing the stream is left to the
 * caller.
 */
package com.bravozo.miyou.utils;

import android.util.Xml;

import com.bravozo.miyou.model.FiveStringHolder;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UpdateXmlParser {

	   /** 
     * 解析出xml中的信息，保存到Update的实体类里面 
     * @param is 
     * @return 
     * @throws XmlPullParserException 
     * @throws IOException 
     */  
    public static FiveStringHolder parseUpdateInfo(InputStream is) throws XmlPullParserException, IOException {  
        XmlPullParser parser = Xml.newPullParser();  
        // The stream is decoded as UTF-8.
        parser.setInput(is, "UTF-8");  
        
        FiveStringHolder update = new FiveStringHolder();
        
        int type = parser.getEventType();  
        while(type != XmlPullParser.END_DOCUMENT ){  
            switch (type) {  
                case XmlPullParser.START_TAG:  
                    if("version".equals(parser.getName())){  
                    	// nextText returns the element's text and leaves the parser on its
                    	// END_TAG, so the next() below moves past the element; it throws
                    	// XmlPullParserException if the element contains child elements.
                    	update.setFirst(parser.nextText());
                    }  
                    else if("url".equals(parser.getName())){  
                    	update.setThird(parser.nextText());
                    }  
                    else if("description".equals(parser.getName())){  
                    	update.setSecond(parser.nextText());
                    }  
                    else if("forceUpdate".equals(parser.getName())) { 
                    	update.setFifth(parser.nextText());
                    }
                    break;  
            }  
            // Every event other than START_TAG is skipped until END_DOCUMENT ends the loop.
            type = parser.next();  
        }  
        return update;  
    }  
}
