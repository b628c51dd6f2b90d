CREATE TABLE IF NOT EXISTS plat_drug_base_info (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  sku_id VARCHAR(64),
  spu_sid BIGINT,
  drug_standard_code VARCHAR(512),
  drug_name VARCHAR(255),
  approval_no VARCHAR(128),
  drug_dosage_form VARCHAR(64),
  drug_specifications VARCHAR(255),
  enterprise_cn_name VARCHAR(255),
  enterprise_en_name VARCHAR(255),
  drug_english_name VARCHAR(255),
  base_dose VARCHAR(32),
  dose_unit VARCHAR(32),
  min_unit VARCHAR(32),
  package_num VARCHAR(32),
  package_unit VARCHAR(32),
  total_packaging_dose VARCHAR(32),
  drug_composition VARCHAR(512),
  manufacturer VARCHAR(255),
  specification VARCHAR(255),
  product_type VARCHAR(32),
  is_deleted VARCHAR(8) DEFAULT 'no'
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS plat_drug_base_ext (
  id BIGINT PRIMARY KEY,
  generic_name VARCHAR(255),
  small_dose VARCHAR(32),
  small_dose_unit VARCHAR(32),
  total_dose VARCHAR(32),
  total_dose_unit VARCHAR(32),
  total_packaging_dose DECIMAL(18, 4),
  base_dose VARCHAR(32),
  dose_unit VARCHAR(32),
  min_unit VARCHAR(32),
  package_unit VARCHAR(32),
  small_packages VARCHAR(32),
  specification VARCHAR(255)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS plat_drug_ingredient (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  drug_standard_code VARCHAR(512),
  platform_drug_code VARCHAR(64),
  drug_name VARCHAR(255),
  ingredient VARCHAR(512),
  ingredient_code VARCHAR(512),
  update_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS plat_drug_chemical_composition (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  code VARCHAR(64),
  cn_name VARCHAR(255),
  en_name VARCHAR(255),
  composition_type_name VARCHAR(255),
  atc_code VARCHAR(512),
  update_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS plat_drug_atc (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  atc_grade INT,
  parent_node VARCHAR(64),
  atc_code VARCHAR(64),
  classify_name VARCHAR(255),
  classify_name_en VARCHAR(255),
  update_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS plat_drug_specification (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  sku_id BIGINT,
  product_manufactor_id BIGINT,
  device_category INT,
  approval_date DATETIME,
  modification_date DATETIME,
  delete_status INT DEFAULT 0,
  specification_type VARCHAR(64), generic_name VARCHAR(255), hypy VARCHAR(255), drug_standard_code VARCHAR(512),
  source VARCHAR(255), composition TEXT, drug_properties TEXT, dose TEXT, function_category TEXT, indication TEXT,
  `usage` TEXT, adverse_reaction TEXT, contraindication TEXT, precaution TEXT, suitable_people TEXT,
  not_suitable_people TEXT, special_population TEXT, drug_interaction TEXT, pharmacologic_action TEXT,
  approval_number VARCHAR(128), storage_methods TEXT, packing_unit VARCHAR(255), gravida TEXT, children TEXT,
  old_age TEXT, clinical_trials TEXT, overdose TEXT, pharmacology_and_toxicology TEXT, pharmacokinetics TEXT,
  term_of_validity VARCHAR(255), executive_standards VARCHAR(255), name_of_enterprise VARCHAR(255),
  business_address VARCHAR(255), enterprise_telephone VARCHAR(64), enterprise_postal_code VARCHAR(32),
  enterprise_fax_number VARCHAR(64), enterprise_registered_address VARCHAR(255), enterprise_website VARCHAR(255),
  enterprise_remarks TEXT, device_performance TEXT, caution TEXT, usage_method TEXT, registration_no VARCHAR(128),
  device_structure TEXT, effect TEXT, quality_guarantee_period VARCHAR(255), health_function TEXT,
  edible_methods TEXT, main_raw_materials TEXT, product_efficacy TEXT, suitable_skin TEXT, suitable_scope TEXT,
  hygiene_license VARCHAR(255), remark TEXT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS plat_drug_specification_analysis (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  parent_id BIGINT,
  code VARCHAR(64),
  name VARCHAR(255),
  rule_type VARCHAR(32)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS plat_dict_detail (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  dict_id BIGINT,
  value VARCHAR(64),
  lable VARCHAR(255),
  delete_status INT DEFAULT 0,
  update_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS plat_third_code_relation (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  plat_code VARCHAR(64),
  third_code VARCHAR(64),
  third_name VARCHAR(255),
  channel VARCHAR(64),
  channel_id VARCHAR(64),
  code_type VARCHAR(8),
  business_channel_id VARCHAR(64),
  create_time DATETIME,
  update_time DATETIME,
  is_deleted VARCHAR(8) DEFAULT 'no'
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS plat_tcm_diagnosis (
  id BIGINT PRIMARY KEY,
  name VARCHAR(255),
  code VARCHAR(64),
  class_level VARCHAR(32),
  parent_code VARCHAR(64),
  parent_id INT,
  is_deleted VARCHAR(8)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS plat_tcm_symptom (
  id BIGINT PRIMARY KEY,
  name VARCHAR(255),
  code VARCHAR(64),
  class_level VARCHAR(32),
  parent_code VARCHAR(64),
  parent_id INT,
  is_deleted VARCHAR(8)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS plat_tcm_category (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  category_code VARCHAR(64),
  category_name VARCHAR(255),
  create_time DATETIME,
  update_time DATETIME,
  is_deleted VARCHAR(8) DEFAULT 'no',
  update_by VARCHAR(64),
  update_by_id VARCHAR(64),
  create_by VARCHAR(64),
  create_by_id VARCHAR(64)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS plat_tcm_small_category (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  small_category_code VARCHAR(64),
  small_category_name VARCHAR(255),
  belong_category_code VARCHAR(64),
  belong_category_name VARCHAR(255),
  virulence_code VARCHAR(64),
  is_narcosis INT,
  indications TEXT,
  attentions TEXT,
  create_time DATETIME,
  update_time DATETIME,
  update_by VARCHAR(64),
  update_by_id VARCHAR(64),
  create_by VARCHAR(64),
  create_by_id VARCHAR(64),
  is_deleted VARCHAR(8) DEFAULT 'no'
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS plat_tcm_basic_sku (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  small_category_code VARCHAR(64), category_code VARCHAR(64), create_time DATETIME, update_time DATETIME,
  is_deleted VARCHAR(8) DEFAULT 'no', drug_standard_code VARCHAR(512), sku_id VARCHAR(64), duplicate_sku VARCHAR(64),
  approval_no VARCHAR(128), drug_name VARCHAR(255), drug_english_name VARCHAR(255), enterprise_cn_name VARCHAR(255),
  enterprise_en_name VARCHAR(255), drug_specifications VARCHAR(255), base_dose VARCHAR(32), dose_unit VARCHAR(32),
  package_num VARCHAR(32), min_unit VARCHAR(32), package_unit VARCHAR(32), capacity_value VARCHAR(32),
  capacity_unit VARCHAR(32), drug_frequency VARCHAR(64), drug_usage VARCHAR(255), drug_dosage_form VARCHAR(64),
  medical_name VARCHAR(255), drug_route VARCHAR(64), product_type VARCHAR(32), platform_drug_code VARCHAR(64),
  bar_code VARCHAR(64), brand_name VARCHAR(255), drug_type VARCHAR(32), prescription_attribute VARCHAR(32),
  chinese_medicinal_place_of_origin VARCHAR(255), registration_no VARCHAR(128), management_of_special_drug VARCHAR(64),
  mah VARCHAR(255), storage_condition VARCHAR(255), is_analeptic VARCHAR(8), healthcare_flag INT,
  healthcare_code VARCHAR(64), healthcare_type VARCHAR(32), healthcare_remark VARCHAR(255), cdss VARCHAR(64),
  spu_sid BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS plat_use_drug_frequency (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  code VARCHAR(64),
  name VARCHAR(255),
  coefficient VARCHAR(32),
  duration VARCHAR(32),
  frequency VARCHAR(32),
  create_time DATETIME,
  update_time DATETIME,
  is_deleted VARCHAR(8) DEFAULT 'no'
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS plat_use_drug_route (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  code VARCHAR(64),
  name VARCHAR(255),
  is_blood VARCHAR(8),
  create_time DATETIME,
  update_time DATETIME,
  is_deleted VARCHAR(8) DEFAULT 'no'
) DEFAULT CHARSET = utf8mb4;
