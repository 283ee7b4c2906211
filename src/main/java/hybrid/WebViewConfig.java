/*
 * Immutable snapshot of a WebView, its URL and several integer and text attributes, assembled
 * through the nested Builder. The Builder takes the WebView and URL up front and collects the rest
 * through chained setters. build() copies every field into a new instance, so setter calls made
 * later do not touch configs already built. matchesCategory reads none of the stored fields; it
 * dispatches on its own arguments to one of eight fixed sets of codes.
 */
package hybrid;

import android.webkit.WebView;

public final class WebViewConfig
{
    private final String title;
    
    private final WebView webView;
    
    private final String url;
    
    private final int level;
    
    private final int category;
    
    private final int statusCode;
    
    private final int errorType;
    
    private final String message;
    
    private final int options;
    
    private final int flags;
    
    /**
     * Private, so build() is the only way to create an instance; each field is copied once, and
     * the WebView is the same reference the builder holds.
     */
    private WebViewConfig(Builder builder)
    {
        webView = builder.webView;
        url = builder.url;
        statusCode = builder.statusCode;
        title = builder.title;
        errorType = builder.errorType;
        message = builder.message;
        level = builder.level;
        flags = builder.flags;
        category = builder.category;
        options = builder.options;
    }
    
    /**
     * Each private matches* predicate is a fixed membership test over codes 2001 to 2007; none
     * accepts any value outside that range, including 2000.
     */
    private boolean matchesLegacy(int category)
    {
        return category == 2001;
    }
    
    private boolean matchesPrimary(int category)
    {
        return category == 2001 || category == 2007;
    }
    
    private boolean matchesExtended(int category)
    {
        return category == 2001 || category == 2004 || category == 2006 || category == 2007;
    }
    
    /**
     * Accepts every code from 2002 through 2007; 2001 is the only code in the shared range that it
     * rejects.
     */
    private boolean matchesRange(int category)
    {
        switch (category)
        {
            case 2002:
            case 2003:
            case 2004:
            case 2005:
            case 2006:
            case 2007:
                return true;
            default:
                return false;
        }
    }
    
    /**
     * The parameters hide the fields of the same names, so pass getOptions() and getCategory()
     * explicitly to test this instance's own values. Options 2000 to 2007 each select one
     * predicate, and any other value returns false. Example: (2003, 2004) goes to matchesExtended
     * and returns true, while (2005, 2007) goes to matchesLegacy, which accepts only 2001, and
     * returns false.
     */
    public boolean matchesCategory(int options, int category)
    {
        switch (options)
        {
            case 2000:
                return matchesBasic(category);
            case 2001:
                return matchesSecondary(category);
            case 2002:
                return matchesRange(category);
            case 2003:
                return matchesExtended(category);
            case 2004:
                return matchesMixed(category);
            case 2005:
                return matchesLegacy(category);
            case 2006:
                return matchesPrimary(category);
            case 2007:
                return matchesMulti(category);
            default:
                return false;
        }
    }
    
    private boolean matchesMixed(int category)
    {
        return category == 2001 || category == 2003 || category == 2006;
    }
    
    /**
     * The case labels are out of numeric order, but the result does not depend on it: 2002, 2005,
     * 2006 and 2007 match.
     */
    private boolean matchesSecondary(int category)
    {
        switch (category)
        {
            case 2005:
            case 2006:
            case 2007:
            case 2002:
                return true;
            default:
                return false;
        }
    }
    
    /**
     * Matches every code from 2001 to 2007 except 2005.
     */
    private boolean matchesMulti(int category)
    {
        switch (category)
        {
            case 2001:
            case 2002:
            case 2003:
            case 2004:
            case 2006:
            case 2007:
                return true;
            default:
                return false;
        }
    }
    
    private boolean matchesBasic(int category)
    {
        return category == 2001 || category == 2006;
    }
    
    public int getFlags()
    {
        return flags;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public int getLevel()
    {
        return level;
    }
    
    public int getCategory()
    {
        return category;
    }
    
    public int getStatusCode()
    {
        return statusCode;
    }
    
    public int getErrorType()
    {
        return errorType;
    }
    
    public String getMessage()
    {
        return message;
    }
    
    public int getOptions()
    {
        return options;
    }
    
    public String getUrl()
    {
        return url;
    }
    
    public WebView getWebView()
    {
        return webView;
    }
    
    public static class Builder
    {
        private final WebView webView;
        
        private final String url;
        
        /**
         * The fields below are optional; any that no setter touches stay at 0 or null, and build()
         * copies those defaults unchanged.
         */
        private String title;
        
        private int level;
        
        private int category;
        
        private int statusCode;
        
        private int errorType;
        
        private String message;
        
        private int options;
        
        private int flags;
        
        /**
         * webView and url are fixed here and cannot change afterward; neither argument is checked
         * for null.
         */
        public Builder(WebView webView, String url)
        {
            this.webView = webView;
            this.url = url;
        }
        
        /**
         * Can be called more than once; each call returns a separate config that holds the
         * builder's values at that moment.
         */
        public WebViewConfig build()
        {
            return new WebViewConfig(this);
        }
        
        /**
         * Each setter stores its argument without checking it and returns this builder, so calls
         * can be chained before build().
         */
        public Builder setTitle(String title)
        {
            this.title = title;
            return this;
        }
        
        public Builder setLevel(int level)
        {
            this.level = level;
            return this;
        }
        
        public Builder setCategory(int category)
        {
            this.category = category;
            return this;
        }
        
        public Builder setStatusCode(int statusCode)
        {
            this.statusCode = statusCode;
            return this;
        }
        
        public Builder setErrorType(int errorType)
        {
            this.errorType = errorType;
            return this;
        }
        
        public Builder setMessage(String message)
        {
            this.message = message;
            return this;
        }
        
        public Builder setOptions(int options)
        {
            this.options = options;
            return this;
        }
    }
}
