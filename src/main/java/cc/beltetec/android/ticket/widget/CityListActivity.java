/*
 * Shows a sectioned city picker and returns the chosen city code to the calling activity. init
 * reads the intent extras and builds cityList and cityAllList: for each index string it adds a
 * heading entry, then the cities TripDBHelper returns for that string, and it records each
 * heading's adapter position in first_position_array. ListAdapter draws that list after
 * start_index fixed rows; in ticket mode there are three, showing a title and the departure and
 * arrival cities. ListIndexAdapter draws the side index, and IndexListListener jumps between
 * sections or opens search. A search query replaces cityList with prefix matches from cityAllList
 * and sets isSearch, which turns the index jumps off.
 */
package cc.beltetec.android.ticket.widget;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cc.beltetec.android.R;
import cc.beltetec.android.ticket.api.resource.DataLocal;
import cc.beltetec.android.ticket.api.resource.TripDBHelper;
import cc.beltetec.android.widget.api.BD.City;

import java.util.ArrayList;
import java.util.Iterator;

public class CityListActivity extends ListActivity implements View.OnClickListener{
  /**
   * Full list of heading and city entries built by init; searches filter from it, and it is only
   * filled in init.
   */
  private ArrayList<City> cityAllList = new ArrayList<City>();
  /**
   * Entries shown after the header rows; equal to cityAllList until a search replaces them with
   * matches.
   */
  private ArrayList<City> cityList = new ArrayList<City>();
  /**
   * first_position_array[k] holds the adapter position of the heading for index entry k+1; entry 0
   * has no slot because index row 0 opens search instead of jumping.
   */
  private int[] first_position_array;
  private ListView indexListView;
  private String[] city_index_array;
  /**
   * Code of the city given the marker icon in the list, read from the curCityCode extra.
   */
  private String mCurCityCode = "";
  private DataLocal mDataLocal = DataLocal.getDataLocal();
  private String mDepartureCode;
  private String mArrivedCode ;
  private ListView listView;
  private TextView mTxtHotCity;
  /**
   * Number of fixed rows before cityList in the adapter: 3 in ticket mode, otherwise the default
   * 0. Adapter position p maps to cityList index p - start_index.
   */
  private int start_index;
  /**
   * Set once a search has filtered cityList, after which first_position_array no longer matches
   * the shown positions.
   */
  private boolean isSearch;
  private boolean isTicket;

  /**
   * Returns true when name is one of the index headings. This is a linear scan of the
   * resource array.
   */
  private boolean getCityIndex(String name)
  {
    for (int i = 0; ; i++)
    {
      if (i >= this.city_index_array.length)
        return false;
      if (this.city_index_array[i].equals(name))
        return true;
    }
  }

  /**
   * Only intents with the SEARCH action trigger a search, using their query extra; other intents
   * leave the list as init built it.
   */
  private void handleSearchQuery(Intent intent)
  {
    if ("android.intent.action.SEARCH".equals(intent.getAction()))
    {
       System.out.println("$$$$$$$$$$$$$$$$$$$$$44");
        onSearch(intent);
    }
      String queryAction =  intent.getAction();
       System.out.println("##########  queryAction " + queryAction);
        if ("android.intent.action.SEARCH".equals(queryAction)) {
        	System.out.println("######################344");
        onSearch(intent);
        }
  }

  /**
   * Needs the content view to exist, since setTitle and the hot city label are found by id, and
   * reads getExtras() without a null check. Example with start_index 3 and index strings S, A, B:
   * heading S sits at position 3; if the database returns two S cities they take 4 and 5, so
   * heading A lands at 6 and first_position_array[0] = 6.
   */
  private void init()
  {
    int j = 0;
    this.isSearch = false;
    this.city_index_array = getResources().getStringArray(R.array.citylist_index_array);
    this.first_position_array = new int[-1 + this.city_index_array.length];
    Intent intent = getIntent();
    this.isTicket = intent.getExtras().getBoolean("isTicket");
    String title_string = intent.getExtras().getString("title");
    String left_btn_string = "";
    if (this.isTicket)
    {
      this.start_index = 3;
     left_btn_string =intent.getExtras().getString("leftbtn");
      if ((intent.getExtras() != null) && (this.isTicket))
      {
        this.mDepartureCode = intent.getExtras().getString("departureCode");
        this.mArrivedCode = intent.getExtras().getString("arrivedCode");
      }
    }
    this.mCurCityCode = intent.getExtras().getString("curCityCode");
         setTitle(left_btn_string, title_string, 0);
         this.mTxtHotCity = ((TextView)findViewById(R.id.citylist_hot_city));
         this.cityList.clear();
         this.cityAllList.clear();
         // i tracks the adapter position of the next entry, so it starts after the fixed rows.
         int i = this.start_index;

        TripDBHelper dbHelper = new TripDBHelper(this);
        while (true)
        {
          if (j >= this.city_index_array.length)
          {
            return ;
          }
          if (j > 0)
            this.first_position_array[(j - 1)] = i;
          String txt = this.city_index_array[j];
          // Headings are stored as City objects whose fields all hold the heading text, so the
          // scroll label shows it through mFirstLetter and getCityIndex recognizes it through
          // mName.
          City c = new City();
          c.mCode = txt;
          c.mName = txt;
          c.mFirstLetter = txt;
          c.mShortSpell = txt;
          c.mSpell = txt;
          this.cityList.add(c);
          this.cityAllList.add(c);
          i++;
          // A null or empty result leaves the heading with no cities under it.
          ArrayList<City> cities = dbHelper.getAllCity(txt);
          if ((cities != null) && (cities.size() > 0))
          {
            Iterator<City> iterator = cities.iterator();
            while (iterator.hasNext())
            {
              City city = iterator.next();
              this.cityList.add(city);
              this.cityAllList.add(city);
              i++;
            }
          }
        j++;
     }
  }

  private void initCityList()
  {
    this.listView = getListView();
    ListAdapter adapter = new ListAdapter();
    this.listView.setAdapter(adapter);
    this.listView.setDividerHeight(0);
    // The floating label follows the first visible row: the mFirstLetter of its entry, or a fixed
    // text while a header row is at the top.
    this.listView.setOnScrollListener(
            new AbsListView.OnScrollListener(){
                //滚动事件
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
                  if (firstVisibleItem >= start_index){
                	  mTxtHotCity.setText(cityList.get(firstVisibleItem  - start_index).mFirstLetter);
                  }else{
                	  mTxtHotCity.setText("已选城市");
                  }
                }

                public void onScrollStateChanged(AbsListView view, int scrollState){

                }
              });

  }

  private void initIndexList()
  {
    this.indexListView = ((ListView)findViewById(R.id.indexList));
    this.indexListView.setAdapter(new ListIndexAdapter());
    this.indexListView.setDividerHeight(0);
    this.indexListView.setCacheColorHint(0);
    this.indexListView.setOnItemClickListener(new IndexListListener());
  }

  // true when text starts with prefix
  private boolean isMatcher(String text, String prefix)
  {
        return text.indexOf(prefix) == 0;
  }

  private void onSearch(Intent intent)
  {
    searchCity(intent.getStringExtra("query"));
  }

  /**
   * A null or empty query keeps the current list. Otherwise the first heading stays on top, then
   * each entry of cityAllList whose name, first letter or spell begins with the query follows in
   * its original order; headings can match too, since their fields hold the heading text. A new
   * ListAdapter is installed instead of notifying the old one.
   */
  private void searchCity(String query)
  {
    if ((query != null) && (query.length() > 0))
    {
        this.cityList.clear();
       this.isSearch = true;
        this.cityList.add(this.cityAllList.get(0));
        Iterator<City> iterator = this.cityAllList.iterator();
      if (this.cityAllList.size() != 0)
      {
        while (true)
        {
            if (!iterator.hasNext())
            {
            break;
            }
            City city = iterator.next();
             if (isMatcher(city.mName, query) || isMatcher(city.mFirstLetter, query) || isMatcher(city.mSpell, query))
              this.cityList.add(city);
        }
      }
        ListAdapter adapter= new ListAdapter();
        this.listView.setAdapter(adapter);
     }
  }

  private void setTitle(String leftBtnName, String titleName, int titleMode)
  {
    System.out.println(">>>>>> citylistactivity set title ....... p1 " + titleMode);
    // FEATURE_CUSTOM_TITLE must be requested before setContentView, as onCreate does, and set after it.
    if (titleMode == 0)
    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.item_title);
    Button btnleft =(Button)findViewById(R.id.title_btn_left);
    btnleft.setText(leftBtnName);
    btnleft.setOnClickListener(this);
    ((TextView)findViewById(R.id.title_text)).setText(titleName);
    // The swap button is shown in both modes, though only ticket mode reads the departure and
    // arrival codes it swaps.
    Button btnRight = (Button)findViewById(R.id.title_btn_right);
    btnRight.setVisibility(View.VISIBLE);
      btnRight.setText("起降地交换");
      btnRight.setOnClickListener(this);
  }

  public void onClick(View v)
  {
    switch (v.getId())
    {
      default:
        return;
      case R.id.title_btn_left:
        finish();
        return;
     case R.id.title_btn_right:
            // Swaps departure and arrival. The adapter is refreshed so header rows 1 and 2 re-read
            // the names. The new codes go back with RESULT_FIRST_USER without closing the screen.
            String str = this.mDepartureCode;
            this.mDepartureCode = this.mArrivedCode;
            this.mArrivedCode = str;
            BaseAdapter adapter = (BaseAdapter)getListView().getAdapter();
            adapter.notifyDataSetChanged();
           Intent intent = new Intent();
           intent.putExtra("arrivedCode", this.mArrivedCode);
           intent.putExtra("departureCode", this.mDepartureCode);
           setResult(RESULT_FIRST_USER, intent);
    }
  }

  /**
   * The order matters: the title feature is requested before setContentView, init needs the views,
   * initCityList needs start_index and the lists from init, and the search runs last because
   * searchCity replaces the adapter on the listView that initCityList sets.
   */
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
    setContentView(R.layout.city_list);
    init();
    initIndexList();
    initCityList();
    handleSearchQuery(getIntent());
  }

  protected void onListItemClick(ListView l, View v, int position, long id)
  {
    // Positions below start_index are the fixed header rows. Heading rows are skipped by name, so
    // only real cities return RESULT_OK with "citycode" and close the screen.
    if ((position >= this.start_index) && (!getCityIndex(this.cityList.get(position - this.start_index).mName)))
    {
       Intent intent = new Intent();
       intent.putExtra("citycode", this.cityList.get(position - this.start_index).mCode);
       setResult(RESULT_OK, intent);
       finish();
    }
  }

  /**
   * setIntent makes this search intent the one getIntent returns from now on, then the query runs
   * against the lists already built.
   */
  protected void onNewIntent(Intent intent)
  {
    System.out.println(">>>>>>>>>> CityListActivity onNewIntent  " + intent);
    setIntent(intent);
    handleSearchQuery(intent);
  }
  
  /**
   * Opens the search UI with no initial text and not as a global search; returning true marks the
   * request as handled, and the query comes back as a SEARCH intent.
   */
  public boolean onSearchRequested()
  {
    System.out.println(">>>>>>>>>>>>>> CityListActivity  onSearchRequested() ................");
    startSearch(null, false, null, false);
    return true;
  }
  
  private class IndexListListener
    implements AdapterView.OnItemClickListener
  {
    /**
     * Index row p maps to the heading of index entry p, stored at first_position_array[p - 1],
     * which setSelectionFromTop puts at the very top of the list. While search results are shown
     * the stored positions refer to the full list, so taps on letters do nothing.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      if (position == 0)
      {
         System.out.println(">>>>>>>>>> CityListActivity IndexListListener onItemClick            search ...............................");
        CityListActivity.this.onSearchRequested();
        return;
      }
      if (!CityListActivity.this.isSearch)
        CityListActivity.this.listView.setSelectionFromTop(CityListActivity.this.first_position_array[(position - 1)], 0);
    }
  }
  
  /**
   * Maps adapter positions onto cityList shifted by start_index and draws the fixed header rows
   * from the activity's fields.
   */
  private class ListAdapter extends BaseAdapter
  {
    private LayoutInflater mInflater = LayoutInflater.from(CityListActivity.this);
    
    ListAdapter()
    {
    }
    
    public int getCount()
    {
        return  CityListActivity.this.cityList.size() + CityListActivity.this.start_index;
    }
    
    public Object getItem(int position)
    {
        if (position>= CityListActivity.this.start_index){
        }
        return CityListActivity.this.cityList.get(position - CityListActivity.this.start_index);
    }
    
    public long getItemId(int position)
    {
      return position;
    }
    
    /**
     * Each call inflates a new row and ignores the recycled view. Position 0 is always the fixed
     * title row, whatever start_index is; with start_index 0 it covers cityList entry 0, the first
     * heading.
     */
    public View getView(int position, View view, ViewGroup parent)
    {
      View convertView;
      if (position == 0)
      {
        convertView = this.mInflater.inflate(R.layout.ticket_city_title, null);
        ((TextView)convertView.findViewById(R.id.tvCityTitle)).setText("已选城市");
          System.out.println(">>>>>>>>>>>>>>>>>>   tvcitytitle IS 已选城市");
      }
      else
      {
        // A row is drawn as a heading when its name is one of the index strings, otherwise as a
        // city row with the marker icon.
        if (position >= CityListActivity.this.start_index){
         String cityName = CityListActivity.this.cityList.get(position - CityListActivity.this.start_index).mName;
         if (CityListActivity.this.getCityIndex(cityName)){
             convertView = this.mInflater.inflate(R.layout.ticket_city_title, null);
             System.out.println(">>>>>>>>>>>>>>>>>>   tvcitytitle IS " + cityName + " paramInt " + position);
             ((TextView)convertView.findViewById(R.id.tvCityTitle)).setText(cityName);
         }else{
             convertView = this.mInflater.inflate(R.layout.ticket_city, null);
             ((TextView)convertView.findViewById(R.id.tvCity)).setText(cityName);
             ImageView ivCity = (ImageView)convertView.findViewById(R.id.ivCity);
              // The marker shows only when there are no header rows and the city code equals
              // mCurCityCode, which may be absent. INVISIBLE keeps the icon's space so rows line up.
              if ((CityListActivity.this.start_index == 0) && (CityListActivity.this.cityList.get(position - CityListActivity.this.start_index).mCode.equals(CityListActivity.this.mCurCityCode))){
              ivCity.setVisibility(View.VISIBLE);
              }else{
              ivCity.setVisibility(View.INVISIBLE);
              }
         }
        }else{
            // Reached only for positions 1 and 2 in ticket mode: 1 shows the departure city and 2
            // the arrival city, both named through DataLocal from the current codes, so a swap
            // shows once the adapter is refreshed.
            convertView = this.mInflater.inflate(R.layout.ticket_city, null);
            TextView tvCity = (TextView)convertView.findViewById(R.id.tvCity);
            String text ;
            if (position == 1){
              text = "出发城市："+CityListActivity.this.mDataLocal.getCityName(CityListActivity.this.mDepartureCode, CityListActivity.this);
            }else{
             text  = "到达城市："+CityListActivity.this.mDataLocal.getCityName(CityListActivity.this.mArrivedCode, CityListActivity.this);
            }
            tvCity.setText(text);
        }
      }
      return convertView;
    }
    
    public void notifyDataSetChanged()
    {
      super.notifyDataSetChanged();
    }
  }
  
  /**
   * Side index with one row per index string, so row p lines up with first_position_array[p - 1].
   * Row 0 shows a search icon instead of text.
   */
  private class ListIndexAdapter extends BaseAdapter
  {
    private LayoutInflater mInflater = LayoutInflater.from(CityListActivity.this);
    
    ListIndexAdapter()
    {      
    }
    
    public int getCount()
    {
       return CityListActivity.this.city_index_array.length;
    }
    
    public Object getItem(int position)
    {
      return Integer.valueOf(position);
    }
    
    public long getItemId(int position)
    {
      return position;
    }
    
    public View getView(int position, View view, ViewGroup parent)
    {
      View convertView ;
      if (position == 0)
      {
        convertView = this.mInflater.inflate(R.layout.ticket_city_letters1, null);
        ((ImageView)convertView.findViewById(R.id.ivCityId)).setBackgroundResource(R.drawable.search);
       }
      else
      {
        convertView =this.mInflater.inflate(R.layout.ticket_city_letters, null);
        ((TextView)convertView.findViewById(R.id.tvCityId)).setText(CityListActivity.this.city_index_array[position]);
       }
      return convertView;
    }
  }
}
